/*
 * Clickable span inside the agreement text: a tap forwards to the ButtonClickListener, whose kind
 * selects the user agreement or the privacy policy, and the link is drawn in a fixed color.
 */
package agreement;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wellevo.j_style.views.AgreementView;

/** A link inside the agreement text; a tap hands on to its ButtonClickListener. */
public final class AgreementSpan extends ClickableSpan {
    public final AgreementView agreementView;
    public final ButtonClickListener listener;

    public AgreementSpan(AgreementView agreementView, ButtonClickListener listener) {
        this.agreementView = agreementView;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call runs first so the default link styling, such as the underline, stays, and
        // the color set after it replaces the default link color.
        super.updateDrawState(ds);
        ds.setColor(0xFF1E88E5);
    }
}
