// Stands for the R8-outlined hashCode steps (util.hashing.HashUtil) under the name hashing.HashUtil.
package hashing

typealias HashUtil = util.hashing.HashUtil
