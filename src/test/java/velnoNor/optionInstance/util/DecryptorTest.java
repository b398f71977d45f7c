package velnoNor.optionInstance.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import java.io.File;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecryptorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Decryptor's algorithm and transformation are hidden strings ("" here), so no cipher is found
    @Test
    public void decryptorStopsAtItsHiddenAlgorithmName() throws Exception {
        String key = CryptoUtils.md5("k");
        byte[] sealed = Base64.decode(AesCipher.encrypt(key, "hello"), Base64.NO_WRAP);
        assertThrows(GeneralSecurityException.class, () -> Decryptor.decryptBytes(sealed, key));
        assertThrows(GeneralSecurityException.class, () -> Decryptor.decrypt("hello", key));
    }

    // the table is filled at class load; its keys and values are hidden strings, "" here, so every
    // readable file matches the one entry "" and gets ""; a missing file gets null
    @Test
    public void signatureTableIsFilledAndAnswersFromTheLeadingBytes() throws Exception {
        File png = tmp.newFile("a.png");
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A});
        assertEquals("", FileSignatureLookup.findSignature(png));
        assertNull(FileSignatureLookup.findSignature(new File(tmp.getRoot(), "missing")));
        assertFalse(FileSignatureLookup.matchesHeaderOne(new byte[] {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A}));
    }
}
