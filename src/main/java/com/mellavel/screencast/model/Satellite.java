/*
 * Mutable pair of a channel name and its page URL, filled by SatelliteDateUtil from two parallel
 * arrays.
 */
package com.mellavel.screencast.model;

public class Satellite {
    private String sateName;
    private String satePath;

    public Satellite(String sateName, String satePath) {
        this.sateName = sateName;
        this.satePath = satePath;
    }

    public String getSateName() {
        return sateName;
    }

    public void setSateName(String sateName) {
        this.sateName = sateName;
    }

    public String getSatePath() {
        return satePath;
    }

    public void setSatePath(String satePath) {
        this.satePath = satePath;
    }
}
