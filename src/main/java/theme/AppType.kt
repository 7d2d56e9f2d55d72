package theme

/** The app's text styles under the name ScreenLambda gives them: AppType.style is Style.textStyle. */
typealias AppType = Style
