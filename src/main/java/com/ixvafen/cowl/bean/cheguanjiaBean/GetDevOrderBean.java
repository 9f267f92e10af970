/*
 * Models a response envelope with a nested payload and makes the whole tree Parcelable. The outer
 * object writes its DataBean payload first, then errId, message, retCode and tokenId. DataBean in
 * turn writes eleven strings, then two typed lists of key/value pairs whose elements are flattened
 * by TimeSpanArrsBean and TrackTimeArrsBean. Reading walks the same tree in the same sequence
 * through each class's CREATOR, so any change to one class's write order must be matched in its
 * own Parcel constructor. None of these classes declares a no-argument constructor; the only
 * constructor each one has reads from a Parcel.
 */
package com.ixvafen.cowl.bean.cheguanjiaBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetDevOrderBean implements Parcelable {


    /**
     * Zero means no file descriptors are written, including inside the nested beans.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records DataBean's class name before its fields, which is why the
     * constructor passes DataBean's class loader to readParcelable. A null data is written as a
     * null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.errId);
        dest.writeString(this.message);
        dest.writeInt(this.retCode);
        dest.writeString(this.tokenId);
    }

    /**
     * Nested payload; it is null after unparceling if it was null when written.
     */
    private DataBean data;
    private String errId;
    private String message;
    private int retCode;
    private String tokenId;

    /**
     * Must read in the same sequence that writeToParcel writes: data, errId, message, retCode,
     * tokenId. Calling readInt for retCode at any other point would consume a string's bytes and
     * garble every later field.
     */
    protected GetDevOrderBean(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.errId = in.readString();
        this.message = in.readString();
        this.retCode = in.readInt();
        this.tokenId = in.readString();
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrId() {
        return errId;
    }

    public void setErrId(String errId) {
        this.errId = errId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    /**
     * Static field the platform looks up by name when unparceling this class.
     */
    public static final Creator<GetDevOrderBean> CREATOR = new Creator<GetDevOrderBean>() {
        @Override
        public GetDevOrderBean createFromParcel(Parcel source) {
            return new GetDevOrderBean(source);
        }

        @Override
        public GetDevOrderBean[] newArray(int size) {
            return new GetDevOrderBean[size];
        }
    };

    /**
     * Payload of the response: eleven strings and two lists of key/value pairs. The list fields
     * are rebuilt through the element classes' CREATORs, so those nested classes must stay
     * Parcelable.
     */
    public static class DataBean implements Parcelable {

        private String device_type;
        private String result;
        private String result_cache;
        private String sn;
        private String state;
        private String time_span;
        private String track_time;
        private String work_pattern;
        private String track_type;
        private String workpat_details;
        private String workpat_state;
        /**
         * Either list may be null. writeTypedList writes a length of -1 for null and
         * createTypedArrayList turns that back into null, while an empty list round-trips as
         * empty.
         */
        private List<TimeSpanArrsBean> time_span_arrs;
        private List<TrackTimeArrsBean> track_time_arrs;

        /**
         * The order here is fixed by writeToParcel: the eleven strings first, then time_span_arrs,
         * then track_time_arrs. Each list is read as a length followed by one element per entry
         * through its CREATOR.
         */
        protected DataBean(Parcel in) {
            this.device_type = in.readString();
            this.result = in.readString();
            this.result_cache = in.readString();
            this.sn = in.readString();
            this.state = in.readString();
            this.time_span = in.readString();
            this.track_time = in.readString();
            this.work_pattern = in.readString();
            this.track_type = in.readString();
            this.workpat_details = in.readString();
            this.workpat_state = in.readString();
            this.time_span_arrs = in.createTypedArrayList(TimeSpanArrsBean.CREATOR);
            this.track_time_arrs = in.createTypedArrayList(TrackTimeArrsBean.CREATOR);
        }

        /**
         * Lists print through their elements' own toString, so a single time span entry shows as
         * [TimeSpanArrsBean{timeKey='a', timeValue='b'}]; null fields print as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "device_type='" + device_type + '\'' +
                    ", result='" + result + '\'' +
                    ", result_cache='" + result_cache + '\'' +
                    ", sn='" + sn + '\'' +
                    ", state='" + state + '\'' +
                    ", time_span='" + time_span + '\'' +
                    ", track_time='" + track_time + '\'' +
                    ", work_pattern='" + work_pattern + '\'' +
                    ", track_type='" + track_type + '\'' +
                    ", workpat_details='" + workpat_details + '\'' +
                    ", workpat_state='" + workpat_state + '\'' +
                    ", time_span_arrs=" + time_span_arrs +
                    ", track_time_arrs=" + track_time_arrs +
                    '}';
        }

        public String getTrack_type() {
            return track_type;
        }

        public void setTrack_type(String track_type) {
            this.track_type = track_type;
        }

        public String getWorkpat_details() {
            return workpat_details;
        }

        public void setWorkpat_details(String workpat_details) {
            this.workpat_details = workpat_details;
        }

        public String getWorkpat_state() {
            return workpat_state;
        }

        public void setWorkpat_state(String workpat_state) {
            this.workpat_state = workpat_state;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getResult_cache() {
            return result_cache;
        }

        public void setResult_cache(String result_cache) {
            this.result_cache = result_cache;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTime_span() {
            return time_span;
        }

        public void setTime_span(String time_span) {
            this.time_span = time_span;
        }

        public String getTrack_time() {
            return track_time;
        }

        public void setTrack_time(String track_time) {
            this.track_time = track_time;
        }

        public String getWork_pattern() {
            return work_pattern;
        }

        public void setWork_pattern(String work_pattern) {
            this.work_pattern = work_pattern;
        }

        public List<TimeSpanArrsBean> getTime_span_arrs() {
            return time_span_arrs;
        }

        public void setTime_span_arrs(List<TimeSpanArrsBean> time_span_arrs) {
            this.time_span_arrs = time_span_arrs;
        }

        public List<TrackTimeArrsBean> getTrack_time_arrs() {
            return track_time_arrs;
        }

        public void setTrack_time_arrs(List<TrackTimeArrsBean> track_time_arrs) {
            this.track_time_arrs = track_time_arrs;
        }

        /**
         * Rebuilds DataBean when the outer Parcel constructor calls readParcelable.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each list element is written with its own writeToParcel, so a list of two entries writes
         * its length, 2, and then each entry's timeKey and timeValue in turn.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.device_type);
            dest.writeString(this.result);
            dest.writeString(this.result_cache);
            dest.writeString(this.sn);
            dest.writeString(this.state);
            dest.writeString(this.time_span);
            dest.writeString(this.track_time);
            dest.writeString(this.work_pattern);
            dest.writeString(this.track_type);
            dest.writeString(this.workpat_details);
            dest.writeString(this.workpat_state);
            dest.writeTypedList(this.time_span_arrs);
            dest.writeTypedList(this.track_time_arrs);
        }

        /**
         * One key/value pair of the time_span_arrs list; both values are strings and either may be
         * null.
         */
        public static class TimeSpanArrsBean implements Parcelable {

            private String timeKey;
            private String timeValue;

            /**
             * Used when DataBean's toString prints time_span_arrs.
             */
            @Override
            public String toString() {
                return "TimeSpanArrsBean{" +
                        "timeKey='" + timeKey + '\'' +
                        ", timeValue='" + timeValue + '\'' +
                        '}';
            }

            /**
             * Reads timeKey then timeValue, matching writeToParcel; swapping the order on either
             * side would silently exchange the two values.
             */
            protected TimeSpanArrsBean(Parcel in) {
                this.timeKey = in.readString();
                this.timeValue = in.readString();
            }

            public String getTimeKey() {
                return timeKey;
            }

            public void setTimeKey(String timeKey) {
                this.timeKey = timeKey;
            }

            public String getTimeValue() {
                return timeValue;
            }

            public void setTimeValue(String timeValue) {
                this.timeValue = timeValue;
            }

            /**
             * Used by DataBean's createTypedArrayList to rebuild each element of time_span_arrs.
             */
            public static final Creator<TimeSpanArrsBean> CREATOR = new Creator<TimeSpanArrsBean>() {
                @Override
                public TimeSpanArrsBean createFromParcel(Parcel source) {
                    return new TimeSpanArrsBean(source);
                }

                @Override
                public TimeSpanArrsBean[] newArray(int size) {
                    return new TimeSpanArrsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes two strings per element, in the same sequence the Parcel constructor reads
             * them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.timeKey);
                dest.writeString(this.timeValue);
            }
        }

        /**
         * Same shape as TimeSpanArrsBean but a separate type, so each list is rebuilt through its
         * own CREATOR, and changing one class's layout does not change the other's.
         */
        public static class TrackTimeArrsBean implements Parcelable {

            private String timeKey;
            private String timeValue;

            /**
             * Used when DataBean's toString prints track_time_arrs.
             */
            @Override
            public String toString() {
                return "TrackTimeArrsBean{" +
                        "timeKey='" + timeKey + '\'' +
                        ", timeValue='" + timeValue + '\'' +
                        '}';
            }

            /**
             * Reads timeKey then timeValue, the same sequence writeToParcel writes.
             */
            protected TrackTimeArrsBean(Parcel in) {
                this.timeKey = in.readString();
                this.timeValue = in.readString();
            }

            public String getTimeKey() {
                return timeKey;
            }

            public void setTimeKey(String timeKey) {
                this.timeKey = timeKey;
            }

            public String getTimeValue() {
                return timeValue;
            }

            public void setTimeValue(String timeValue) {
                this.timeValue = timeValue;
            }

            /**
             * Rebuilds each element of track_time_arrs for DataBean's Parcel constructor.
             */
            public static final Creator<TrackTimeArrsBean> CREATOR = new Creator<TrackTimeArrsBean>() {
                @Override
                public TrackTimeArrsBean createFromParcel(Parcel source) {
                    return new TrackTimeArrsBean(source);
                }

                @Override
                public TrackTimeArrsBean[] newArray(int size) {
                    return new TrackTimeArrsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must stay in step with the Parcel constructor above.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.timeKey);
                dest.writeString(this.timeValue);
            }
        }
    }
}
