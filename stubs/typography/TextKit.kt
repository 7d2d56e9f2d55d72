// Stands for Compose's sp/em (packed TextUnit longs) and Text in compiled form under the name
// typography.TextKit: ui.kit.Widgets.
package typography

typealias TextKit = ui.kit.Widgets
