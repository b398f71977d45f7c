/*
 * Performs the owner's setup when run. It prepares the owner, builds the data source, registers
 * the activity with helper components, sends analytics events and a debug log, resolves the engine
 * data directory, and creates the header and bridge objects.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.optionInstance.util.AppLogger;

/**
 * 初始化任务
 */
class InitTask implements Runnable{
    final creaPrSplitter owner;
    InitTask(creaPrSplitter owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        // Preparation runs first, before the data source is built from the owner's instance.
        this.owner.prepare();
        // 构建数据源
        creaPrSplitter.instance.dataSource =
                new DataSource(this.owner.instance);

        regiDesCh.setActivity(this.owner.instance);
        creaBitmap.setFallback(new DismissCallback());
        tarPerformanceGam.init(this.owner.instance);

        AnalyticsManager.getInstance().sendEventWithContext(
                this.owner.getApplicationContext(),
                StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{})
        );

        AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}));

        // The data directory is taken from the engine before the header and bridge are built.
        this.owner.dataDir =
                this.owner.engineDataDir();

        // The header and bridge are created only when missing, so running the task again keeps
        // existing ones.
        if(this.owner.header == null){
            this.owner.header =
                    new poHeader(this.owner.instance,
                            this.owner.container);
        }

        if(this.owner.bridge == null){
            this.owner.bridge = new staPat(this.owner.container);
        }

        // A second analytics event is sent once the rest of setup has completed.
        AnalyticsManager.getInstance().sendEventWithContext(this.owner.getApplicationContext(), StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111));
    }
}
