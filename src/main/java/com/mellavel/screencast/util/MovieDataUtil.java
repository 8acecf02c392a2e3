/*
 * Provides the fixed list of three video platforms as Movie objects, through one lazily created
 * shared instance.
 */
package com.mellavel.screencast.util;

import com.mellavel.screencast.model.Movie;

import java.util.ArrayList;
import java.util.List;

public class MovieDataUtil {
    private static MovieDataUtil movieDataUtil;
    private String[] movieName = {
            "腾讯视频",
            "优酷视频",
            "好看视频"
    };

    private String[] moviePath = {
            "https://v.qq.com/",
            "https://youku.com/",
            "https://haokan.baidu.com/"
    };

    public static MovieDataUtil getInstance() {
        if (movieDataUtil == null) {
            movieDataUtil = new MovieDataUtil();
        }
        return movieDataUtil;
    }

    /**
     * Pairs names and URLs by index into a new list on each call, so changes to the result never
     * reach the arrays.
     */
    public List<Movie> getMovieList() {
        List<Movie> movieList = new ArrayList<>();
        for (int i = 0; i < movieName.length; i++) {
            Movie movie = new Movie(movieName[i], moviePath[i]);
            movieList.add(movie);
        }
        return movieList;
    }

}
