package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

class UnusedPlaceholder {
}
