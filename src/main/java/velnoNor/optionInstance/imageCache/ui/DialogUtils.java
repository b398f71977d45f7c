/*
 * Shows toasts and an exit dialog whose confirm button kills the app. The one-argument toast
 * methods target the top activity from ActivityStack and swallow any exception thrown while
 * showing, so a failed toast is silent. The Context overloads do the actual work. The single
 * instance comes from DialogUtilsHolder.
 */
package velnoNor.optionInstance.imageCache.ui;

import app.config.StringDecoder;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class DialogUtils
{
    public static DialogUtils getInstance()
    {
        return DialogUtilsHolder.INSTANCE;
    }

    public static void showLongToast(final String message)
    {
        try
        {
            showLongToast(ActivityStack.getInstance().getTopActivity(), message);

        } catch (Exception e)
        {
            // empty
        }
    }

    public static void showShortToast(final String message)
    {
        try
        {
            showShortToast(ActivityStack.getInstance().getTopActivity(), message);

        } catch (Exception e)
        {
            // empty
        }
    }

    public void showExitDialog(final Context context)
    {
        // create builder
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Icon and title are taken from the application's own info instead of being passed in.
        builder.setIcon(context.getApplicationInfo().icon);
        builder.setTitle(context.getApplicationInfo().labelRes);
        builder.setMessage(StringDecoder.decryptWithSeed((byte)'{', new byte[]{},
                new byte[]{}));
        // Not cancelable, so back presses and outside taps cannot close it; only the two buttons
        // do.
        builder.setCancelable(false);

        // add buttons
        builder.setNegativeButton(StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'{',
                new byte[]{}), new DismissDialogClickListener(this));
        // Confirming dismisses the dialog, then calls ActivityStack.killApp with this same
        // context.
        builder.setPositiveButton(StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'{',
                new byte[]{}), new ExitDialogClickListener(this, context));

        // create and show the exit dialog
        builder.create();
        builder.show();
    }

    DialogUtils()
    {
        // empty-constructor
    }

    /**
     * Needs a usable context. The static one-argument forms pass the top tracked activity.
     */
    public static void showLongToast(final Context context, final String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(final Context context, final String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
