// Stands for Lottie's ShapeData (a shape's path points), which app.shape.ShapePath carries.
package model

class ShapeData
