/*
 * Bundles an image string, one car, one service item, a service validity string and a
 * YeMaRegisterInfoBean terminal in one serializable record. Nested objects are stored by
 * reference, so changes made through a getter's result show up in this bean.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

public class JiaDaMaUserBean implements Serializable {

    private String image;
    private JiaDaMaCarBean jiaDaMaCar;
    private JunjieServiceItem serviceItem;
    private String serviceValidity;
    private YeMaRegisterInfoBean terminal;

    public String getImage() {
        return image;
    }

    public JiaDaMaCarBean getJiaDaMaCar() {
        return jiaDaMaCar;
    }

    /**
     * Spelled Sercvice while the field is serviceItem, so accessor-based mappers use the key
     * sercviceItem and field-based ones use serviceItem.
     */
    public JunjieServiceItem getSercviceItem() {
        return serviceItem;
    }

    public String getServiceValidity() {
        return serviceValidity;
    }

    public YeMaRegisterInfoBean getTerminal() {
        return terminal;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJiaDaMaCar(JiaDaMaCarBean jiaDaMaCar) {
        this.jiaDaMaCar = jiaDaMaCar;
    }

    public void setSercviceItem(JunjieServiceItem serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setServiceValidity(String serviceValidity) {
        this.serviceValidity = serviceValidity;
    }

    public void setTerminal(YeMaRegisterInfoBean terminal) {
        this.terminal = terminal;
    }
}
