/*
 * Holds a device-lookup response as plain data: an envelope with a return code, message strings
 * and one nested device record, which in turn holds an optional position record. The envelope and
 * the device record both implement Android's Parcelable, so they can be flattened into a Parcel
 * and rebuilt, for example when passed between components in an Intent or Bundle. Each
 * writeToParcel writes its fields in a fixed sequence, and the matching Parcel constructor reads
 * them back in that same sequence. The envelope nests the device record with writeParcelable and
 * readParcelable. Nothing here checks or changes values; the getters and setters only store and
 * return them.
 */
package com.ixvafen.cowl.bean.cheguanjiaBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Response envelope. The scalar fields travel first in the parcel and the nested device record
 * travels last. Other code gets instances only through CREATOR or the setters, because the only
 * declared constructor takes a Parcel.
 */
public class GetDeviceById implements Parcelable {

    /**
     * The nested device record. It may be null; writeParcelable and readParcelable carry a null
     * value through the parcel as null.
     */
    private DataBean data;
    private int retCode;
    private String message;
    private String tokenId;
    private String errId;
    private String page;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: one int, four strings, then
     * the nested record. A Parcel has no field names, so reading a string where an int was written
     * would shift every later read and give garbage or an exception.
     */
    protected GetDeviceById(Parcel in) {
        retCode = in.readInt();
        message = in.readString();
        tokenId = in.readString();
        errId = in.readString();
        page = in.readString();
        // The parcel stores the record's class name ahead of its contents. The class loader lets
        // readParcelable resolve DataBean and call DataBean.CREATOR, which runs the
        // DataBean(Parcel) constructor.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getErrId() {
        return errId;
    }

    public void setErrId(String errId) {
        this.errId = errId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special handling
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: adding, removing or reordering a field here
     * needs the same change there, or unparcelling will misalign.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(retCode);
        dest.writeString(message);
        dest.writeString(tokenId);
        dest.writeString(errId);
        dest.writeString(page);
        // Writes the DataBean class name and then calls DataBean.writeToParcel with the same
        // flags. This is why the read side has to supply a class loader.
        dest.writeParcelable(data, flags);
    }

    /**
     * Android finds this field by reflection under the exact name CREATOR when rebuilding a
     * GetDeviceById from a Parcel. Renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<GetDeviceById> CREATOR = new Creator<GetDeviceById>() {
        @Override
        public GetDeviceById createFromParcel(Parcel in) {
            return new GetDeviceById(in);
        }

        @Override
        public GetDeviceById[] newArray(int size) {
            // Only allocates the array; every slot starts as null, and the framework fills the
            // slots as it reads elements.
            return new GetDeviceById[size];
        }
    };

    /**
     * Device record carried inside the envelope. Its parcel layout is 37 values in declaration
     * order, apart from gpsinfo, with the two booleans stored as single bytes.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String devicename;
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
         * The boolean isonline and the String isOnline are two separate fields that differ only in
         * letter case. They are written and read independently, and neither is derived from the
         * other.
         */
        private boolean isonline;
        private String isOnline;
        private String communicationTime;
        private GpsinfoBean gpsinfo;
        private String oilPower;
        private String gposition;
        private String connect;
        private String voltage;
        private String signalgsm;
        private String vehicleid;
        private String carnumber;
        private String bindtype;
        private String isFllow;
        private String vehicleState;
        private String objectState;
        private String workModel;
        private String activetime;
        private String deFenceid;
        private String isActive;
        /**
         * Parcelled as the final byte of the record, after isActive.
         */
        private boolean secondAssign;

        @Override
        public String toString() {
            // Builds a debug string from every field, including gpsinfo. GpsinfoBean declares no
            // toString, so that part prints as Object's default class-name-and-hash form, or
            // "null" when no position is set.
            return "DataBean{" +
                    "id=" + id +
                    ", devicename='" + devicename + '\'' +
                    ", imei='" + imei + '\'' +
                    ", sn='" + sn + '\'' +
                    ", status=" + status +
                    ", partnerid=" + partnerid +
                    ", operatorid=" + operatorid +
                    ", createtime='" + createtime + '\'' +
                    ", partnername='" + partnername + '\'' +
                    ", statusStr='" + statusStr + '\'' +
                    ", iccid='" + iccid + '\'' +
                    ", simphone='" + simphone + '\'' +
                    ", filename='" + filename + '\'' +
                    ", typeid=" + typeid +
                    ", typename='" + typename + '\'' +
                    ", typecode='" + typecode + '\'' +
                    ", connectedtype='" + connectedtype + '\'' +
                    ", isonline=" + isonline +
                    ", isOnline='" + isOnline + '\'' +
                    ", communicationTime='" + communicationTime + '\'' +
                    ", gpsinfo=" + gpsinfo +
                    ", oilPower='" + oilPower + '\'' +
                    ", gposition='" + gposition + '\'' +
                    ", connect='" + connect + '\'' +
                    ", voltage='" + voltage + '\'' +
                    ", signalgsm='" + signalgsm + '\'' +
                    ", vehicleid='" + vehicleid + '\'' +
                    ", carnumber='" + carnumber + '\'' +
                    ", bindtype='" + bindtype + '\'' +
                    ", isFllow='" + isFllow + '\'' +
                    ", vehicleState='" + vehicleState + '\'' +
                    ", objectState='" + objectState + '\'' +
                    ", workModel='" + workModel + '\'' +
                    ", activetime='" + activetime + '\'' +
                    ", deFenceid='" + deFenceid + '\'' +
                    ", isActive='" + isActive + '\'' +
                    ", secondAssign=" + secondAssign +
                    '}';
        }

        /**
         * Mirrors writeToParcel one call at a time. For example, after id (int), three strings and
         * then status, partnerid and operatorid (three ints) are read, so moving status next to
         * typeid on only one side would hand a string's length prefix to an int field.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            devicename = in.readString();
            imei = in.readString();
            sn = in.readString();
            status = in.readInt();
            partnerid = in.readInt();
            operatorid = in.readInt();
            createtime = in.readString();
            partnername = in.readString();
            statusStr = in.readString();
            iccid = in.readString();
            simphone = in.readString();
            filename = in.readString();
            typeid = in.readInt();
            typename = in.readString();
            typecode = in.readString();
            connectedtype = in.readString();
            // Booleans were written as byte 1 or 0. Any non-zero byte reads back as true, so 1
            // becomes true and 0 becomes false.
            isonline = in.readByte() != 0;
            isOnline = in.readString();
            communicationTime = in.readString();
            oilPower = in.readString();
            gposition = in.readString();
            connect = in.readString();
            voltage = in.readString();
            signalgsm = in.readString();
            vehicleid = in.readString();
            carnumber = in.readString();
            bindtype = in.readString();
            isFllow = in.readString();
            vehicleState = in.readString();
            objectState = in.readString();
            workModel = in.readString();
            activetime = in.readString();
            deFenceid = in.readString();
            isActive = in.readString();
            // Last read of the record. It has to match the final writeByte in writeToParcel.
            secondAssign = in.readByte() != 0;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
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

        /**
         * The getter for the boolean field takes the form is + field name, which gives isIsonline.
         * It is separate from getIsOnline, which returns the String field.
         */
        public boolean isIsonline() {
            return isonline;
        }

        public void setIsonline(boolean isonline) {
            this.isonline = isonline;
        }

        /**
         * Returns the String variant of the online flag exactly as stored; no conversion from the
         * boolean field happens here.
         */
        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public String getCommunicationTime() {
            return communicationTime;
        }

        public void setCommunicationTime(String communicationTime) {
            this.communicationTime = communicationTime;
        }

        public GpsinfoBean getGpsinfo() {
            return gpsinfo;
        }

        public void setGpsinfo(GpsinfoBean gpsinfo) {
            this.gpsinfo = gpsinfo;
        }

        public String getOilPower() {
            return oilPower;
        }

        public void setOilPower(String oilPower) {
            this.oilPower = oilPower;
        }

        public String getGposition() {
            return gposition;
        }

        public void setGposition(String gposition) {
            this.gposition = gposition;
        }

        public String getConnect() {
            return connect;
        }

        public void setConnect(String connect) {
            this.connect = connect;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public String getSignalgsm() {
            return signalgsm;
        }

        public void setSignalgsm(String signalgsm) {
            this.signalgsm = signalgsm;
        }

        public String getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(String vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public String getBindtype() {
            return bindtype;
        }

        public void setBindtype(String bindtype) {
            this.bindtype = bindtype;
        }

        public String getIsFllow() {
            return isFllow;
        }

        public void setIsFllow(String isFllow) {
            this.isFllow = isFllow;
        }

        public String getVehicleState() {
            return vehicleState;
        }

        public void setVehicleState(String vehicleState) {
            this.vehicleState = vehicleState;
        }

        public String getObjectState() {
            return objectState;
        }

        public void setObjectState(String objectState) {
            this.objectState = objectState;
        }

        public String getWorkModel() {
            return workModel;
        }

        public void setWorkModel(String workModel) {
            this.workModel = workModel;
        }

        public String getActivetime() {
            return activetime;
        }

        public void setActivetime(String activetime) {
            this.activetime = activetime;
        }

        public String getDeFenceid() {
            return deFenceid;
        }

        public void setDeFenceid(String deFenceid) {
            this.deFenceid = deFenceid;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public boolean isSecondAssign() {
            return secondAssign;
        }

        public void setSecondAssign(boolean secondAssign) {
            this.secondAssign = secondAssign;
        }



        /**
         * Returns 0 since the record holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in declaration order, apart from gpsinfo, using writeInt for ints,
         * writeString for strings and writeByte for booleans. The DataBean(Parcel) constructor
         * depends on this exact sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(devicename);
            dest.writeString(imei);
            dest.writeString(sn);
            dest.writeInt(status);
            dest.writeInt(partnerid);
            dest.writeInt(operatorid);
            dest.writeString(createtime);
            dest.writeString(partnername);
            dest.writeString(statusStr);
            dest.writeString(iccid);
            dest.writeString(simphone);
            dest.writeString(filename);
            dest.writeInt(typeid);
            dest.writeString(typename);
            dest.writeString(typecode);
            dest.writeString(connectedtype);
            // Parcel has no direct boolean write used here, so the flag is squeezed into one byte:
            // true writes 1 and false writes 0, which the constructor turns back with != 0.
            dest.writeByte((byte) (isonline ? 1 : 0));
            dest.writeString(isOnline);
            dest.writeString(communicationTime);
            dest.writeString(oilPower);
            dest.writeString(gposition);
            dest.writeString(connect);
            dest.writeString(voltage);
            dest.writeString(signalgsm);
            dest.writeString(vehicleid);
            dest.writeString(carnumber);
            dest.writeString(bindtype);
            dest.writeString(isFllow);
            dest.writeString(vehicleState);
            dest.writeString(objectState);
            dest.writeString(workModel);
            dest.writeString(activetime);
            dest.writeString(deFenceid);
            dest.writeString(isActive);
            // Trailing byte of the record. Anything added after it must also be read after
            // secondAssign in the constructor.
            dest.writeByte((byte) (secondAssign ? 1 : 0));
        }

        /**
         * Used by readParcelable in the outer constructor, and directly by any code that unparcels
         * a DataBean. The static field name CREATOR is required by the framework.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Position record attached to a device. Every field is a String, including the
         * numeric-looking ones, so callers must parse them. It does not implement Parcelable and
         * has no constructor or logic beyond getters and setters.
         */
        public static class GpsinfoBean {

            private String id;
            private String deviceNo;
            private String sn;
            private String isValid;
            private String gpstime;
            private String loType;
            /**
             * Kept as text; no parsing or range check is done on the way in or out.
             */
            private String lng;
            private String laType;
            /**
             * Kept as text like lng, so an empty or malformed value passes through unchanged until
             * a caller parses it.
             */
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
            private String state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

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
             * Stored independently of locationType; no code here relates or converts the two
             * values.
             */
            public String getOriLocationType() {
                return oriLocationType;
            }

            public void setOriLocationType(String oriLocationType) {
                this.oriLocationType = oriLocationType;
            }

            public String getState() {
                return state;
            }

            /**
             * A plain setter like the rest. No state value is validated, so any string, including
             * null, is accepted.
             */
            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
