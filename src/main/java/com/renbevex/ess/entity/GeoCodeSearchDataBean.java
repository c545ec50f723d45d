/*
 * Keeps the reply status as raw text and a list of results, each a formatted address plus a
 * position reached through geometry and then location.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of the Google geocode web API (address search): the found places with their position.
 */
public class GeoCodeSearchDataBean {

    private String status;
    /**
     * Null when nothing fills it; reading a position chains getResults, getGeometry and
     * getLocation, and any null link throws.
     */
    private List<ResultsBean> results;

    public String getStatus() {
        return status;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {

        private String formatted_address;
        private GeometryBean geometry;

        public String getFormatted_address() {
            return formatted_address;
        }

        public GeometryBean getGeometry() {
            return geometry;
        }

        public static class GeometryBean {

            private LocationBean location;

            public LocationBean getLocation() {
                return location;
            }

            public static class LocationBean {

                /**
                 * Primitive doubles default to 0.0, so a missing position reads as 0.0, 0.0, which
                 * is itself a valid point.
                 */
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }
        }
    }
}
