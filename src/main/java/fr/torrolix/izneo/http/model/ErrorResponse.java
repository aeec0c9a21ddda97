/*
 * Models an API error body and shows it to the user. fromErrorResponseBody parses the body and
 * falls back to the shared UNKNOWN_ERROR instance. getMessage swaps the server text for localized
 * strings on session errors. showErrorDialog uses static state shared across all instances so that
 * only one error dialog is open at a time. When a session error is acknowledged, it hands off to
 * MainActivity.
 */
package fr.torrolix.izneo.http.model;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.MainActivity;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.root.IzneoApplication;

import okhttp3.ResponseBody;

import java.lang.ref.WeakReference;

public class ErrorResponse {
    /**
     * Shared fallback instance. Its code is -1 and its message is non-null, so isError is true for
     * it.
     */
    public static ErrorResponse UNKNOWN_ERROR = new ErrorResponse("Unknown error", Error.UNKNOWN_ERROR);
    /**
     * Set after a dialog is shown and cleared by its OK button. It is checked together with
     * dialogActivity, so a flag left over from a dead activity does not block new dialogs.
     */
    public static boolean DIALOG_DISPLAYED = false;
    private static WeakReference<Activity> dialogActivity;

    /**
     * A null body and any exception while reading or parsing both give UNKNOWN_ERROR. Reading with
     * string() consumes the OkHttp body, so it cannot be read again afterwards.
     */
    public static ErrorResponse fromErrorResponseBody(ResponseBody errorBody) {
        if (errorBody == null) {
            return UNKNOWN_ERROR;
        } else {
            try {
                return new Gson().fromJson(errorBody.string(), ErrorResponse.class);
            } catch (Exception e) {
                return UNKNOWN_ERROR;
            }
        }
    }

    @SerializedName("message")
    private String message;
    @SerializedName("error_code")
    private int errorCode;

    public ErrorResponse() {
    }

    public ErrorResponse(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getOriginalMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Both parts are needed: a message with code 0, or a code with a null message, is not treated
     * as an error.
     */
    public boolean isError() {
        return message != null && errorCode != 0;
    }

    public boolean isLogoutNeeded() {
        return errorCode == Error.LOGGED_OUT
                || errorCode == Error.TOKEN_EXPIRED
                || errorCode == Error.TOKEN_INCORRECT;
    }

    public void showErrorDialog(Activity context) {
        Activity shownIn = dialogActivity != null ? dialogActivity.get() : null;
        // Skips only when a dialog is flagged and the activity that shows it is still alive. If
        // that activity was collected, finished or destroyed, a new dialog is shown despite the
        // flag.
        if (DIALOG_DISPLAYED && shownIn != null && !shownIn.isFinishing() && !shownIn.isDestroyed()) return;

        AlertDialog errorDialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.common_error_occured))
                .setMessage(getMessage())
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.common_ok),
                        (dialog, which) -> {
                            DIALOG_DISPLAYED = false;
                            // Codes 400, 401 and 403 send the user through MainActivity's logout
                            // or expired-token path after they press OK.
                            if (isLogoutNeeded()) {
                                MainActivity.startAfterTokenExpiredOrLogout(context);
                            }
                        })
                .create();
        errorDialog.show();

        // Recorded weakly so that the static field does not keep a finished activity alive.
        dialogActivity = new WeakReference<>(context);
        DIALOG_DISPLAYED = true;
    }

    /**
     * Codes 401, 400 and 403 use localized app strings instead of the server text. Any other code
     * returns the server message, or "" when it is null.
     */
    public String getMessage() {
        switch (errorCode) {
            case Error.TOKEN_INCORRECT:
                return IzneoApplication.getContext().getString(R.string.error_message_token_incorrect);
            case Error.LOGGED_OUT:
                return IzneoApplication.getContext().getString(R.string.error_message_logged_out);
            case Error.TOKEN_EXPIRED:
                return IzneoApplication.getContext().getString(R.string.error_message_token_expired);
            default :
                return message != null ? message : "";
        }
    }

    /**
     * Codes the server sends back, except -1, which is used only for locally made fallback errors.
     */
    public interface Error {
        int UNKNOWN_ERROR = -1;
        int LOGGED_OUT = 400;
        int TOKEN_INCORRECT = 401;
        int TOKEN_EXPIRED = 403;
    }
}
