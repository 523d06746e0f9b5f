// Stand-in for the maker's yychosesdk: a chosen image, by file path.
package com.brabevel.yychosesdk.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
