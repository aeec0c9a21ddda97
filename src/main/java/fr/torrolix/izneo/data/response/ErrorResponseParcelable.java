/*
 * Parses API error bodies into a message and error code. It maps the codes that mean the session
 * has ended to localized texts and can show them in a blocking dialog. A static flag and a weak
 * reference to the showing activity keep the app to one such dialog at a time. When the user
 * confirms a session-ending error, the listener is asked to log out.
 */
package fr.torrolix.izneo.data.response;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.data.R;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

public class ErrorResponseParcelable {

	/**
	 * One shared instance is returned for every missing or unreadable body, so calling its setters
	 * changes it for all callers.
	 */
	public static ErrorResponseParcelable UNKNOWN_ERROR = new ErrorResponseParcelable("Unknown error", Error.UNKNOWN_ERROR);

	/**
	 * A null body or any exception while reading or parsing it, such as malformed JSON, gives
	 * UNKNOWN_ERROR instead of throwing.
	 */
	public static ErrorResponseParcelable fromErrorResponseBody(ResponseBody errorBody) {
		if (errorBody == null) {
			return UNKNOWN_ERROR;
		}
		try {
			return new Gson().fromJson(errorBody.string(), ErrorResponseParcelable.class);
		} catch (Exception e) {
			return UNKNOWN_ERROR;
		}
	}

	public interface Error {
		int UNKNOWN_ERROR = -1;

		int LOGGED_OUT = 400;
		int TOKEN_INCORRECT = 401;
		int TOKEN_EXPIRED = 403;
	}

	public interface ErrorDialogListener {

		void onTokenExpireOrLogOut();
	}

	@SerializedName("message")
	private String message;
	@SerializedName("error_code")
	private int errorCode;

	public ErrorResponseParcelable() {}

	public ErrorResponseParcelable(String msg, int errCode) {
		message = msg;
		errorCode = errCode;
	}

	public void setMessage(String mMessage) {
		this.message = mMessage;
	}

	public void setErrorCode(int mErrorCode) {
		this.errorCode = mErrorCode;
	}

	public String getOriginalMessage() {
		return message;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Needs both a message and a non-zero code. For example, code 0 with a message still counts as
	 * no error.
	 */
	public boolean isError() {
		return message != null && errorCode != 0;
	}

	/**
	 * True only for 400, 401 and 403. Those codes also select the localized texts in getMessage.
	 */
	public boolean isLogoutNeeded() {
		return errorCode == Error.LOGGED_OUT || errorCode == Error.TOKEN_INCORRECT || errorCode == Error.TOKEN_EXPIRED;
	}

	/**
	 * Set after a dialog is shown and cleared only from the OK button, because the dialog cannot
	 * be cancelled in any other way.
	 */
	public static boolean DIALOG_DISPLAYED = false;
	private static WeakReference<Activity> dialogActivity;
	/**
	 * Skips showing when a dialog is already up in a live activity. If that activity was
	 * collected, is finishing or is destroyed, the stale flag is ignored and a new dialog appears.
	 * A null context shows nothing.
	 */
	public void showErrorDialog(final Activity context, final ErrorDialogListener errorListener) {
		// A dialog counts as shown only while the activity that shows it is alive.
		Activity shownIn = dialogActivity != null ? dialogActivity.get() : null;
		boolean shown = DIALOG_DISPLAYED && shownIn != null && !shownIn.isFinishing() && !shownIn.isDestroyed();
		if (!shown && context != null) {
			new AlertDialog.Builder(context)
					.setTitle(context.getString(R.string.common_error_occured))
					.setMessage(getMessage(context.getBaseContext()))
					.setCancelable(false)
					.setPositiveButton(context.getString(R.string.common_ok),
							(dialog, which) -> {
								DIALOG_DISPLAYED = false;
								if (isLogoutNeeded()) {
									// Called only for session-ending codes, so the listener must
									// be non-null whenever such a code can reach this dialog.
									errorListener.onTokenExpireOrLogOut();
								}
							})
					.create().show();
			dialogActivity = new WeakReference<>(context);
			DIALOG_DISPLAYED = true;
		}
	}

	/**
	 * Codes 400, 401 and 403 take their text from resources. Any other code returns the server
	 * message, or an empty string when it is null.
	 */
	public String getMessage(Context context) {
		switch (errorCode) {
			case Error.TOKEN_INCORRECT:
				return context.getString(R.string.error_message_token_incorrect);
			case Error.TOKEN_EXPIRED:
				return context.getString(R.string.error_message_token_expired);
			case Error.LOGGED_OUT:
				return context.getString(R.string.error_message_logged_out);
			default:
				return message != null ? message : "";
		}
	}
}
