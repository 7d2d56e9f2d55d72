// Stands for Compose's ContentDrawScope (drawWithContent's receiver).
package nodes

typealias SettingsComponents = androidx.compose.ui.graphics.drawscope.ContentDrawScope
