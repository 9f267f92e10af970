/*
 * Holds a vehicle list result as a tree of nested beans that can be written to an
 * android.os.Parcel and rebuilt from it. GetVehicls wraps a flag and a list of DataBean entries,
 * and each DataBean carries string and int fields plus two nested lists, one of DevicelistBean and
 * one of snDataBean. Each Parcelable class writes its fields in writeToParcel and reads them back
 * in a protected Parcel constructor, which the platform reaches through that class's static
 * CREATOR. The two methods must visit the fields in the same order and with the same types,
 * because a Parcel stores values by position, not by name. Nested lists go out through
 * writeTypedList and come back through createTypedArrayList with the element's CREATOR, so
 * parceling one GetVehicls recurses through every entry below it. GpsinfoBean sits outside this
 * scheme as a plain holder.
 */
package com.ixvafen.cowl.bean.cheguanjiaBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * When parceled, this wrapper takes one byte-sized value for the flag followed by the typed list
 * of DataBean, so the whole nested tree is written in a single writeToParcel call.
 */
public class GetVehicls implements Parcelable {
    /**
     * Stored and parceled separately from data; nothing in this class derives it from whether data
     * is null or empty, so keeping the two in agreement is up to whoever calls the setters.
     */
    private boolean listIsNull;
    /**
     * May be null: writeTypedList records a null list as a length of -1 and createTypedArrayList
     * turns that back into null, so null and an empty list stay distinct across a parcel.
     */
    private List<DataBean> data;

    public boolean isListIsNull() {
        return listIsNull;
    }

    public void setListIsNull(boolean listIsNull) {
        this.listIsNull = listIsNull;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * object and by any later writeToParcel.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the reference it is given; the list is only walked again when the object is parceled.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Leaves listIsNull false and data null, the Java defaults, until the setters are called.
     */
    public GetVehicls() {
    }

    /**
     * Reads back exactly what writeToParcel wrote and in the same order, the flag first and then
     * the list; reading them in another order would assign the values to the wrong fields.
     */
    protected GetVehicls(Parcel in) {
        // Any nonzero byte counts as true, though writeToParcel only ever produces 1 or 0.
        listIsNull = in.readByte() != 0;
        // Each element is rebuilt by DataBean.CREATOR, which in turn rebuilds that entry's own
        // device and sn lists.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as a byte, true as 1 and false as 0, which matches the != 0 test in the
        // Parcel constructor.
        dest.writeByte((byte) (this.listIsNull ? 1 : 0));
        // Calls each DataBean's writeToParcel in list order, so element positions are kept across
        // the parcel.
        dest.writeTypedList(this.data);
    }

    @Override
    public int describeContents() {
        // Zero means none of the contents are file descriptors; no field in this class holds one.
        return 0;
    }


    /**
     * Parcelable requires a public static field with this exact name; the platform looks it up
     * when unparceling a GetVehicls, and it simply delegates to the Parcel constructor.
     */
    public static final Creator<GetVehicls> CREATOR = new Creator<GetVehicls>() {
        @Override
        public GetVehicls createFromParcel(Parcel in) {
            return new GetVehicls(in);
        }

        @Override
        public GetVehicls[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Creator contract
            // expects.
            return new GetVehicls[size];
        }
    };


    /**
     * One list entry. Its parcel form is 24 values in a fixed order: four ints, eighteen strings
     * and then the two typed lists.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String vinNumber;
        private String carNumber;
        private String brand;
        private int operatorId;
        private int partnerId;
        private String partnerName;
        private String createtime;
        private int groupId;
        private String groupName;
        private String engNumber;
        private String carType;
        private String chaNumber;
        private String deviceStatus;

        private String userId;
        private String userName;
        private String userPhone;
        private String vehicleState;
        private String stopTime;
        /**
         * The field is reached through two accessor pairs, getvIds/setvIds and getVIds/setVIds,
         * and both pairs read and write this same field.
         */
        private String vIds;
        private String isOnlinevIds;

        private String isFllow;
        /**
         * Parceled after every scalar field and before snList; a null list survives the parcel as
         * null.
         */
        private List<DevicelistBean> devicelist;

        /**
         * Declared as ArrayList, which fits the ArrayList that createTypedArrayList returns in the
         * Parcel constructor.
         */
        private ArrayList<DataBean.snDataBean> snList;

        @Override
        public String toString() {
            // Nested lists are rendered through their elements' own toString, so snList shows each
            // entry's sn, connectedtype and gpstime; a null string prints as the text null inside
            // the quotes, e.g. brand='null'.
            return "DataBean{" +
                    "id=" + id +
                    ", vinNumber='" + vinNumber + '\'' +
                    ", carNumber='" + carNumber + '\'' +
                    ", brand='" + brand + '\'' +
                    ", operatorId=" + operatorId +
                    ", partnerId=" + partnerId +
                    ", partnerName='" + partnerName + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", groupId=" + groupId +
                    ", groupName='" + groupName + '\'' +
                    ", engNumber='" + engNumber + '\'' +
                    ", carType='" + carType + '\'' +
                    ", chaNumber='" + chaNumber + '\'' +
                    ", deviceStatus='" + deviceStatus + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userPhone='" + userPhone + '\'' +
                    ", vehicleState='" + vehicleState + '\'' +
                    ", stopTime='" + stopTime + '\'' +
                    ", vIds='" + vIds + '\'' +
                    ", isOnlinevIds='" + isOnlinevIds + '\'' +
                    ", isFllow='" + isFllow + '\'' +
                    ", devicelist=" + devicelist +
                    ", snList=" + snList +
                    '}';
        }

        public String getIsFllow() {
            return isFllow;
        }

        public void setIsFllow(String isFllow) {
            this.isFllow = isFllow;
        }

        /**
         * Its parcel form is three strings: sn, connectedtype, then gpstime. sn and connectedtype
         * have package access, so code in this package can set them directly as well as through
         * the setters.
         */
        public static class snDataBean extends BaseBean implements Parcelable {
            String sn;
            String connectedtype;

            @Override
            public String toString() {
                // Prints gpstime even though that field is declared below this method; field order
                // in the source does not affect which fields are available here.
                return "snDataBean{" +
                        "sn='" + sn + '\'' +
                        ", connectedtype='" + connectedtype + '\'' +
                        ", gpstime='" + gpstime + '\'' +
                        '}';
            }

            /**
             * Although declared after toString, this is an ordinary instance field; it is the
             * third string in the parcel.
             */
            private String gpstime;

            public String getGpstime() {
                return gpstime;
            }

            public void setGpstime(String gpstime) {
                this.gpstime = gpstime;
            }

            public snDataBean() {
            }

            /**
             * Reads the three strings in the order they were written; a null written by
             * writeString reads back as null.
             */
            protected snDataBean(Parcel in) {
                sn = in.readString();
                connectedtype = in.readString();
                gpstime = in.readString();
            }

            /**
             * DataBean's Parcel constructor uses this creator to rebuild each element of snList.
             */
            public static final Creator<snDataBean> CREATOR = new Creator<snDataBean>() {
                @Override
                public snDataBean createFromParcel(Parcel in) {
                    return new snDataBean(in);
                }

                @Override
                public snDataBean[] newArray(int size) {
                    return new snDataBean[size];
                }
            };

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getConnectedtype() {
                return connectedtype;
            }

            public void setConnectedtype(String connectedtype) {
                this.connectedtype = connectedtype;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order sn, connectedtype, gpstime must stay in step with the Parcel
                // constructor above; adding a field means adding it at the same position in both.
                dest.writeString(sn);
                dest.writeString(connectedtype);
                dest.writeString(gpstime);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Returns the stored list itself, so edits through it change what this entry parcels.
         */
        public ArrayList<snDataBean> getSnList() {
            return snList;
        }

        public void setSnList(ArrayList<snDataBean> snList) {
            this.snList = snList;
        }

        /**
         * Writes the four int fields with writeInt, so they carry 0 when unset rather than null.
         * The strings may be null, and the two lists go last. Any new field needs a write here and
         * a read at the same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.vinNumber);
            dest.writeString(this.carNumber);
            dest.writeString(this.brand);
            dest.writeInt(this.operatorId);
            dest.writeInt(this.partnerId);
            dest.writeString(this.partnerName);
            dest.writeString(this.createtime);
            dest.writeInt(this.groupId);
            dest.writeString(this.groupName);
            dest.writeString(this.engNumber);
            dest.writeString(this.carType);
            dest.writeString(this.chaNumber);
            dest.writeString(this.deviceStatus);
            dest.writeString(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.userPhone);
            dest.writeString(this.vehicleState);
            dest.writeString(this.stopTime);
            dest.writeString(this.vIds);
            dest.writeString(this.isOnlinevIds);
            dest.writeString(this.isFllow);
            // Each DevicelistBean contributes 20 values to the parcel, and its gpsinfo is not
            // among them.
            dest.writeTypedList(this.devicelist);
            // snList is the final value written, so it must also be the final value read.
            dest.writeTypedList(this.snList);
        }

        public DataBean() {
        }

        /**
         * Mirrors writeToParcel step for step. For example, the fifth value read is operatorId
         * because the fifth value written is operatorId, after id and three strings.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.vinNumber = in.readString();
            this.carNumber = in.readString();
            this.brand = in.readString();
            this.operatorId = in.readInt();
            this.partnerId = in.readInt();
            this.partnerName = in.readString();
            this.createtime = in.readString();
            this.groupId = in.readInt();
            this.groupName = in.readString();
            this.engNumber = in.readString();
            this.carType = in.readString();
            this.chaNumber = in.readString();
            this.deviceStatus = in.readString();
            this.userId = in.readString();
            this.userName = in.readString();
            this.userPhone = in.readString();
            this.vehicleState = in.readString();
            this.stopTime = in.readString();
            this.vIds = in.readString();
            this.isOnlinevIds = in.readString();
            this.isFllow = in.readString();
            // DevicelistBean.CREATOR rebuilds each device, but gpsinfo is never read, so every
            // rebuilt device has gpsinfo null.
            this.devicelist = in.createTypedArrayList(DevicelistBean.CREATOR);
            // A null snList written as -1 comes back as null here rather than as an empty list.
            this.snList = in.createTypedArrayList(DataBean.snDataBean.CREATOR);
        }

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

        /**
         * This getter and getVIds below return the same field, so either name can be used with the
         * same result.
         */
        public String getvIds() {
            return vIds;
        }

        public void setvIds(String vIds) {
            this.vIds = vIds;
        }

        /**
         * Returns the live list, which may be null after a default construction or after
         * unparceling a null list.
         */
        public List<DevicelistBean> getDevicelist() {
            return devicelist;
        }

        public void setDevicelist(List<DevicelistBean> devicelist) {
            this.devicelist = devicelist;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVinNumber() {
            return vinNumber;
        }

        public void setVinNumber(String vinNumber) {
            this.vinNumber = vinNumber;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public int getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(int operatorId) {
            this.operatorId = operatorId;
        }

        public int getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(int partnerId) {
            this.partnerId = partnerId;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getEngNumber() {
            return engNumber;
        }

        public void setEngNumber(String engNumber) {
            this.engNumber = engNumber;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getChaNumber() {
            return chaNumber;
        }

        public void setChaNumber(String chaNumber) {
            this.chaNumber = chaNumber;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getVehicleState() {
            return vehicleState;
        }

        public void setVehicleState(String vehicleState) {
            this.vehicleState = vehicleState;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        /**
         * Returns the same value as getvIds, because both read vIds.
         */
        public String getVIds() {
            return vIds;
        }

        public void setVIds(String vIds) {
            this.vIds = vIds;
        }

        public String getIsOnlinevIds() {
            return isOnlinevIds;
        }

        public void setIsOnlinevIds(String isOnlinevIds) {
            this.isOnlinevIds = isOnlinevIds;
        }

        @Override
        public int describeContents() {
            // Zero because no parceled field is a file descriptor.
            return 0;
        }

        /**
         * Per-device entry with 21 fields, 20 of which are parceled: five ints, two booleans
         * stored as bytes and thirteen strings. gpsinfo is left out.
         */
        public static class DevicelistBean extends BaseBean implements Parcelable {

            private int id;
            private String imei;
            private String sn;
            private int status;
            private int partnerid;
            private int operatorid;
            private String createtime;
            private String partnername;
            private String statusStr;
            private String iccid;
            private String simphone;
            private String filename;
            private int typeid;
            private String typename;
            private String typecode;
            private String connectedtype;
            /**
             * Its accessors are isIsonline and setIsonline; in the parcel it is a byte that is 1
             * for true.
             */
            private boolean isonline;
            private String communicationTime;
            // not written to or read from the parcel
            private GpsinfoBean gpsinfo;
            private String lbsInfo;
            /**
             * The last value in this class's parcel form, after lbsInfo, in both the write and the
             * read.
             */
            private boolean secondAssign;

            public boolean isSecondAssign() {
                return secondAssign;
            }

            public void setSecondAssign(boolean secondAssign) {
                this.secondAssign = secondAssign;
            }

            public DevicelistBean() {
            }

            /**
             * Reads the 20 values in the exact order writeToParcel wrote them; gpsinfo is not
             * read, so it keeps its default of null.
             */
            protected DevicelistBean(Parcel in) {
                this.id = in.readInt();
                this.imei = in.readString();
                this.sn = in.readString();
                this.status = in.readInt();
                this.partnerid = in.readInt();
                this.operatorid = in.readInt();
                this.createtime = in.readString();
                this.partnername = in.readString();
                this.statusStr = in.readString();
                this.iccid = in.readString();
                this.simphone = in.readString();
                this.filename = in.readString();
                this.typeid = in.readInt();
                this.typename = in.readString();
                this.typecode = in.readString();
                this.connectedtype = in.readString();
                // A nonzero byte becomes true; writeToParcel only writes 1 or 0.
                this.isonline = in.readByte() != 0;
                this.communicationTime = in.readString();
                this.lbsInfo = in.readString();
                // secondAssign uses the same byte encoding as isonline and is the final read,
                // matching the final write.
                this.secondAssign = in.readByte() != 0;
            }

            /**
             * DataBean's Parcel constructor uses this creator to rebuild devicelist.
             */
            public static final Creator<DevicelistBean> CREATOR = new Creator<DevicelistBean>() {
                @Override
                public DevicelistBean createFromParcel(Parcel source) {
                    return new DevicelistBean(source);
                }

                @Override
                public DevicelistBean[] newArray(int size) {
                    return new DevicelistBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(int partnerid) {
                this.partnerid = partnerid;
            }

            public int getOperatorid() {
                return operatorid;
            }

            public void setOperatorid(int operatorid) {
                this.operatorid = operatorid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getPartnername() {
                return partnername;
            }

            public void setPartnername(String partnername) {
                this.partnername = partnername;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public String getIccid() {
                return iccid;
            }

            public void setIccid(String iccid) {
                this.iccid = iccid;
            }

            public String getSimphone() {
                return simphone;
            }

            public void setSimphone(String simphone) {
                this.simphone = simphone;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public int getTypeid() {
                return typeid;
            }

            public void setTypeid(int typeid) {
                this.typeid = typeid;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public String getTypecode() {
                return typecode;
            }

            public void setTypecode(String typecode) {
                this.typecode = typecode;
            }

            public String getConnectedtype() {
                return connectedtype;
            }

            public void setConnectedtype(String connectedtype) {
                this.connectedtype = connectedtype;
            }

            public boolean isIsonline() {
                return isonline;
            }

            public void setIsonline(boolean isonline) {
                this.isonline = isonline;
            }

            public String getCommunicationTime() {
                return communicationTime;
            }

            public void setCommunicationTime(String communicationTime) {
                this.communicationTime = communicationTime;
            }

            /**
             * Returns null for any instance rebuilt from a parcel, because the parcel methods skip
             * this field; only an instance filled through setGpsinfo holds a value.
             */
            public GpsinfoBean getGpsinfo() {
                return gpsinfo;
            }

            public void setGpsinfo(GpsinfoBean gpsinfo) {
                this.gpsinfo = gpsinfo;
            }

            public String getLbsInfo() {
                return lbsInfo;
            }

            public void setLbsInfo(String lbsInfo) {
                this.lbsInfo = lbsInfo;
            }

            /**
             * Writes ints, strings and two boolean bytes in a fixed order that the Parcel
             * constructor repeats; gpsinfo has no write here.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.imei);
                dest.writeString(this.sn);
                dest.writeInt(this.status);
                dest.writeInt(this.partnerid);
                dest.writeInt(this.operatorid);
                dest.writeString(this.createtime);
                dest.writeString(this.partnername);
                dest.writeString(this.statusStr);
                dest.writeString(this.iccid);
                dest.writeString(this.simphone);
                dest.writeString(this.filename);
                dest.writeInt(this.typeid);
                dest.writeString(this.typename);
                dest.writeString(this.typecode);
                dest.writeString(this.connectedtype);
                // The boolean is packed as 1 or 0, and the reader treats any nonzero byte as true.
                dest.writeByte(this.isonline ? (byte) 1 : (byte) 0);
                dest.writeString(this.communicationTime);
                dest.writeString(this.lbsInfo);
                // Kept as the final write so it lines up with the final read in the Parcel
                // constructor.
                dest.writeByte(this.secondAssign ? (byte) 1 : (byte) 0);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * A plain holder with one int and seventeen strings. It has no parcel support of its
             * own and is not written by DevicelistBean, so its values last only within the object
             * that holds them.
             */
            public static class GpsinfoBean {

                private int id;
                private String deviceNo;
                private String sn;
                private String isValid;
                private String gpstime;
                private String loType;
                private String lng;
                private String laType;
                private String lat;
                private String speed;
                private String elevation;
                private String direction;
                private String intime;
                private String devtime;
                private String precision;
                private String satelliteNum;
                private String locationType;
                private String oriLocationType;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getDeviceNo() {
                    return deviceNo;
                }

                public void setDeviceNo(String deviceNo) {
                    this.deviceNo = deviceNo;
                }

                public String getSn() {
                    return sn;
                }

                public void setSn(String sn) {
                    this.sn = sn;
                }

                public String getIsValid() {
                    return isValid;
                }

                public void setIsValid(String isValid) {
                    this.isValid = isValid;
                }

                public String getGpstime() {
                    return gpstime;
                }

                public void setGpstime(String gpstime) {
                    this.gpstime = gpstime;
                }

                public String getLoType() {
                    return loType;
                }

                public void setLoType(String loType) {
                    this.loType = loType;
                }

                /**
                 * Returns the raw string as stored; nothing in this class parses it or checks its
                 * range, so any numeric use needs parsing by the caller.
                 */
                public String getLng() {
                    return lng;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }

                public String getLaType() {
                    return laType;
                }

                public void setLaType(String laType) {
                    this.laType = laType;
                }

                /**
                 * Like getLng, returns the stored string without parsing or checking it.
                 */
                public String getLat() {
                    return lat;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                /**
                 * Kept as a string, like the other measurements in this class, with no conversion
                 * done here.
                 */
                public String getSpeed() {
                    return speed;
                }

                public void setSpeed(String speed) {
                    this.speed = speed;
                }

                public String getElevation() {
                    return elevation;
                }

                public void setElevation(String elevation) {
                    this.elevation = elevation;
                }

                public String getDirection() {
                    return direction;
                }

                public void setDirection(String direction) {
                    this.direction = direction;
                }

                public String getIntime() {
                    return intime;
                }

                public void setIntime(String intime) {
                    this.intime = intime;
                }

                public String getDevtime() {
                    return devtime;
                }

                public void setDevtime(String devtime) {
                    this.devtime = devtime;
                }

                public String getPrecision() {
                    return precision;
                }

                public void setPrecision(String precision) {
                    this.precision = precision;
                }

                public String getSatelliteNum() {
                    return satelliteNum;
                }

                public void setSatelliteNum(String satelliteNum) {
                    this.satelliteNum = satelliteNum;
                }

                public String getLocationType() {
                    return locationType;
                }

                public void setLocationType(String locationType) {
                    this.locationType = locationType;
                }

                /**
                 * Returns the stored string unchanged; nothing here links it to locationType.
                 */
                public String getOriLocationType() {
                    return oriLocationType;
                }

                /**
                 * Stores the value as given, with no check and no effect on the other fields.
                 */
                public void setOriLocationType(String oriLocationType) {
                    this.oriLocationType = oriLocationType;
                }
            }
        }
    }


}
