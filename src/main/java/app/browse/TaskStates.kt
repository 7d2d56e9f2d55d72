package app.browse

// The supertypes of the first commit's loose states that no model makes yet: a task's outcome
// ([ErrorResult2]), a form's end ([DoneState]) and a review's wait ([Pending]).

/** A task's state. */
interface TaskState

/** A form's state. */
interface State

/** A review's state. */
interface ReviewState
