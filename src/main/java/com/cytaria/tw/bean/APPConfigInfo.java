/*
 * A plain Serializable bean tree: the top-level object holds three addresses, one nested switch
 * bean and a list of service entries. Every field is private and reached only through getters and
 * setters that store and return values unchanged, with no checks or defaults beyond Java's own.
 */
package com.cytaria.tw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Configuration bundle: image base address, payment switches, two agreement page addresses and
 * customer service entries. Serializable, nested beans included, so it can travel in an Intent or
 * Bundle.
 */
public class APPConfigInfo implements Serializable {

    /**
     * Kept as given; nothing here joins it with a path or checks its form.
     */
    private String imgBaseUrl;
    private PayOpenBean payOpen;
    private String protectUserUrl;
    private String protectSecretUrl;
    /**
     * Null until set; the getter returns the stored list itself, so a caller that changes it
     * changes this object too.
     */
    private List<CustomerServiceBean> customerService;

    public String getImgBaseUrl() {
        return imgBaseUrl;
    }

    public void setImgBaseUrl(String imgBaseUrl) {
        this.imgBaseUrl = imgBaseUrl;
    }

    public PayOpenBean getPayOpen() {
        return payOpen;
    }

    public void setPayOpen(PayOpenBean payOpen) {
        this.payOpen = payOpen;
    }

    public String getProtectUserUrl() {
        return protectUserUrl;
    }

    public void setProtectUserUrl(String protectUserUrl) {
        this.protectUserUrl = protectUserUrl;
    }

    public String getProtectSecretUrl() {
        return protectSecretUrl;
    }

    public void setProtectSecretUrl(String protectSecretUrl) {
        this.protectSecretUrl = protectSecretUrl;
    }

    public List<CustomerServiceBean> getCustomerService() {
        return customerService;
    }

    public void setCustomerService(List<CustomerServiceBean> customerService) {
        this.customerService = customerService;
    }

    /**
     * Two separate flags; each is false until its setter runs, because a Java boolean field
     * defaults to false.
     */
    public static class PayOpenBean implements Serializable {

        private boolean wx;
        private boolean zfb;

        public boolean isWx() {
            return wx;
        }

        public void setWx(boolean wx) {
            this.wx = wx;
        }

        public boolean isZfb() {
            return zfb;
        }

        public void setZfb(boolean zfb) {
            this.zfb = zfb;
        }
    }

    /**
     * One service entry with a name, a text and an open flag; open is false unless set, and
     * nothing here checks the strings for null or empty.
     */
    public static class CustomerServiceBean implements Serializable {

        private String name;
        private String text;
        private boolean open;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
