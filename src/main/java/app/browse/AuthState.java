package app.browse;

/** The billing portal's answer for a signed-out account ({@link SignedOut}), held beside the {@link BillingOpenState}s. */
public interface AuthState {
}
