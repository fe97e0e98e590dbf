package agreement;

/**
 * Listener of the agreement popup (AgreementView). AgreementView acts through its owner screen
 * (see x0_2.a_4), so the type carries no callbacks of its own.
 */
public interface AgreementListener {
}
