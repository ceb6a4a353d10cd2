package dev.cobalt.coat;

/** Receives the result of an {@link ArtworkDownloader#downloadArtwork} call. */
public interface ArtworkLoader {}
