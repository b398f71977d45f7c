/*
 * Picks one (controller, candidate) pair by scoring every candidate against each registered
 * controller whose SDK is ready. It keeps the first pair with the highest strictly positive score.
 * Negative scores are skipped, while zero scores are recorded in the summary but can never win.
 * The accumulated summary goes to escaHandlerRegister.formalPrSch under the given name. When a
 * winner exists, its scorer is applied again, a second record is passed, and the winner's callback
 * receives the chosen controller.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

import app.ads.loader.AdController;

public class CandidateSelector {

    private static final String TAG = StringDecryptor.decryptWithMiddleSeed( new byte[]{}, (byte) 0x8a, new byte[]{});

    // Picks the highest positive score over all showable controllers and candidates.
    public static boolean selectBestCandidate(Candidate[] candidates, String name) {
        AppLogger.info(TAG, StringDecryptor.decryptWithSeed((byte) 0x8a, new byte[]{}, new byte[]{}));
        Candidate bestCandidate = null;
        AdController bestController = null;
        double bestScore = -1;
        String msg = "";

        for (AdController plugin : AdRegistry.plugins.values()) {
            if (plugin == null || !plugin.isSdkReady()) continue;
            for (Candidate candidate : candidates) {
                double score = candidate.scorer.apply(plugin);
                AppLogger.info(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x8a, new byte[]{}) + plugin.getSlotKey() + " " + candidate.label + StringDecryptor.decryptWithSeed( (byte) 0x8a, new byte[]{}, new byte[]{}) + score);
                if (score < 0) continue;
                msg += plugin.getSlotKey() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x8a) + candidate.label + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x8a) + score + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x8a);
                // The comparison is strict, so ties keep the earlier pair: scores 0.5 then 0.5
                // leave the first one selected.
                if (score > bestScore && score > 0) {
                    bestCandidate = candidate;
                    bestController = plugin;
                    bestScore = score;
                }
            }
        }

        // Called even when nothing qualified, in which case msg stays empty.
        escaHandlerRegister.formalPrSch(name, msg);

        if (bestController != null && bestCandidate != null) {
            AppLogger.info(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x8a, new byte[]{}) + bestScore + StringDecryptor.decryptWithSeed((byte) 0x8a, new byte[]{}, new byte[]{}) + bestController.getSlotKey() + " " + bestCandidate.label);
            // The scorer runs a second time, so a scorer whose result varies between calls can
            // report a value different from the one that won.
            double score = bestCandidate.scorer.apply(bestController);
            String msg2 = bestController.getSlotKey() + StringDecryptor.decryptWithMiddleSeed( new byte[]{}, (byte) 0x8a, new byte[]{}) + bestCandidate.label + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x8a, new byte[]{}) + score;
            escaHandlerRegister.formalPrSch(name + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x8a, new byte[]{}), msg2);
            bestCandidate.callback.accept(bestController);
            return true;
        }

        // Reached when no ready controller exists, candidates is empty, or no score exceeded zero.
        return false;
    }

}
