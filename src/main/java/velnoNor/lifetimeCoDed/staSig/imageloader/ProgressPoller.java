package velnoNor.lifetimeCoDed.staSig.imageloader;

import app.config.StringDecryptor;

import android.os.Handler;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.core.util.HexCodec;

class ProgressPoller implements Runnable {
    final ImagePopupHost owner;

    ProgressPoller(ImagePopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String setting = coverDereference.getSetting(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x7a, new byte[]{}), this.owner.activity);
        if(HexCodec.isBlank(setting)) {
            setting = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x7a, new byte[]{});
        }

        if(!HexCodec.isBlank(setting)) {
            int newProgress = 1;

            try {
                newProgress = Integer.parseInt(setting);
            } catch (Exception e) {
                AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x7a, new byte[]{}), e.getMessage());
            }

            this.owner.lastProgress = this.owner.progress;
            this.owner.updateProgress(newProgress);
            if(newProgress != this.owner.progress && this.owner.progressImage != null && this.owner.slotConfigs[3] != null) {
                this.owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(ProgressPoller.this.owner.countdownView != null) {
                            ProgressPoller.this.owner.countdownView.setText(ProgressPoller.this.owner.progress + StringDecryptor.decryptWithSeed((byte) -6, new byte[]{}, new byte[]{}));
                        }

                        if(ProgressPoller.this.owner.lastProgress >= 100) {
                            if(ProgressPoller.this.owner.progressAnimator != null) {
                                ProgressPoller.this.owner.progressAnimator.removeAllUpdateListeners();
                                ProgressPoller.this.owner.dismiss();
                            }
                        } else {
                            int fromWidth = (int)(ProgressPoller.this.owner.slotConfigs[3].widthDp / 100.0D * ProgressPoller.this.owner.lastProgress);
                            ProgressPoller.this.owner.animateProgress(fromWidth, (int)(ProgressPoller.this.owner.slotConfigs[3].widthDp / 100.0D * ProgressPoller.this.owner.progress));
                        }

                    }
                });
            }
        }

        if(this.owner.progress < 100) {
            Handler handler = this.owner.handler;
            if(handler != null) {
                handler.postDelayed(this.owner.tickRunnable, this.owner.progressDuration);
            }
        }

    }
}
