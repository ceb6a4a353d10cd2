package dev.cobalt.coat;

/*
 * ArtworkDownloader is an interface for downloading artwork from a URL.
 */
public interface ArtworkDownloader {
    /**
     * Downloads artwork from the given URL.
     *
     * @param url The URL of the artwork to download.
     * @param loader The ArtworkLoader to be used to communicate the download result.
     */
    void downloadArtwork(String url, ArtworkLoader loader);
}
