package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

class UnusedHolder {
}
