package elsaRa.prinIterativeSu.proEntity;

/** The engine activity's data: the directory that the engine reads and writes. */
class DataSource {
    final String dataDir;

    DataSource(creaPrSplitter activity) {
        dataDir = activity.getFilesDir().getAbsolutePath();
        FileUtil.createDirectory(dataDir);
    }
}
