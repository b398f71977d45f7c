/*
 * Runs keyboard requests for the printer's edit box on a Handler. Message 2 loads the message text
 * into the box and shows the keyboard. Message 3 hides the keyboard, returns focus to the printer
 * and notifies the host activity.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

/**
 * 处理输入框的异步消息
 */
class EditHandler extends Handler {
    final arguFuPrinter printer;
    EditHandler(arguFuPrinter printer){
        super();
        this.printer = printer;
    }

    // 处理异步任务
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: // 弹出键盘
                // Nothing happens when there is no edit box or it does not take focus.
                if (this.printer.editText == null
                || !this.printer.editText.requestFocus()) return;
                // The shared watcher is detached while the text is cleared and appended, so those
                // changes do not reach it; it is then given the same text and reattached.
                this.printer.editText.removeTextChangedListener(arguFuPrinter.textWatcher);
                // 文本修改
                this.printer.editText.setText("");
                // msg.obj must be a String for message 2, or this cast throws ClassCastException.
                String value = (String) msg.obj;
                this.printer.editText.append(value);
                arguFuPrinter.textWatcher.setComposingText(value);
                // 绑定
                this.printer.editText.addTextChangedListener(arguFuPrinter.textWatcher);

                InputMethodManager manager = (InputMethodManager) arguFuPrinter.hostView.getContext().getSystemService(StringDecryptor.decryptWithSeed((byte) -23, new byte[]{}, new byte[]{}));
                manager.showSoftInput(this.printer.editText, 0);
                break;
            case 3: // 收起键盘
                if (this.printer.editText == null) return;
                this.printer.editText.removeTextChangedListener(arguFuPrinter.textWatcher);
                InputMethodManager manager2 = (InputMethodManager) arguFuPrinter.hostView.getContext().getSystemService(StringDecryptor.decryptWithSeed((byte) -23, new byte[]{}, new byte[]{}));
                manager2.hideSoftInputFromWindow(this.printer.editText.getWindowToken(), 0);
                // After focus returns to the printer, the host view's context is cast to
                // creaPrSplitter, so that context must be that activity.
                this.printer.requestFocus();
                ((creaPrSplitter) arguFuPrinter.hostView.getContext()).onEditFinished();
                break;
        }
    }
}
