package com.mellavel.screencast.model;

/**
 * Name and page link of one movie site.
 */
public class Movie {
    private String movieName;
    private String moviePath;

    public Movie(String movieName, String moviePath) {
        this.movieName = movieName;
        this.moviePath = moviePath;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getMoviePath() {
        return moviePath;
    }
}
