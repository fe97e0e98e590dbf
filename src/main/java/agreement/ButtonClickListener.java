package agreement;

import com.wellevo.j_style.views.AgreementView;

/**
 * The two links in the agreement text: kind 0 opens the user agreement, kind 1 the privacy policy.
 */
public final class ButtonClickListener {
    public final AgreementView agreementView;
    public final int kind;

    public ButtonClickListener(AgreementView agreementView, int kind) {
        this.agreementView = agreementView;
        this.kind = kind;
    }

    public void onClick() {
        if (kind == 0) {
            AgreementView.openUserAgreement(agreementView);
        } else {
            AgreementView.openPrivacyPolicy(agreementView);
        }
    }
}
