/*
 * Keeps the status and a list of places, each with a name, a vicinity line and a position under
 * geometry and then location.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of the Google place nearby-search web API.
 */
public class NearBySearchDataBean {

    private String status;
    private List<ResultsBean> results;

    public String getStatus() {
        return status;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {

        private String name;
        private String vicinity;
        private GeometryBean geometry;

        public String getName() {
            return name;
        }

        public String getVicinity() {
            return vicinity;
        }

        public GeometryBean getGeometry() {
            return geometry;
        }

        /**
         * These GeometryBean and LocationBean types are separate from GeoCodeSearchDataBean's
         * types of the same shape, so a value of one can't be assigned to the other.
         */
        public static class GeometryBean {

            private LocationBean location;

            public LocationBean getLocation() {
                return location;
            }

            public static class LocationBean {

                /**
                 * Missing coordinates read 0.0, which is a real position.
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
