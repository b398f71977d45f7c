package elsaRa.prinIterativeSu.proEntity;

class StartPlaybackTask implements Runnable {

    final String sourceUrl;
    final int position;
    final boolean autoPlay;
    final boolean loop;
    final String title;
    final String artist;

    StartPlaybackTask(String sourceUrl, int position, boolean autoPlay,
                      boolean loop, String title, String artist) {
        this.sourceUrl = sourceUrl;
        this.position = position;
        this.autoPlay = autoPlay;
        this.loop = loop;
        this.title = title;
        this.artist = artist;
    }

    @Override
    public void run() {
        softwareScopePr.instance.setTextAndLayout(sourceUrl, position, autoPlay, loop, title, artist);
    }
}
