// Stands for the restored values a Compose SaveableStateRegistry starts from.
package saving

class RestoredStates(val values: Map<*, *>)
