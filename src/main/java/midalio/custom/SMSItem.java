/*
 * Carries one template's raw text, markers included, exactly as it was constructed.
 */
package midalio.custom;

/**
 * One SMS template. Each "em@hkb" marker in the text is replaced by random emoji when shown.
 */
public class SMSItem {
	public String mSMSText;

	public SMSItem(String smsText) {
		mSMSText = smsText;
	}
}
