/*
 * Mutable request holder for a QR share or scan request. Type chooses between the bring and login
 * sections, mode chooses how long the code stays valid, and the product and company ids sit beside
 * them. Only setters fill it, and no field is checked against the constants, so any string can be
 * stored.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

public class DeviceShareQRReq {


    /**
     * "type": "bring",    //bring:手机间好友互帮扫码; login:扫码登录.
     * "product_id": "PRODUCT_ID_PLACEHOLDER",    //产品ID.
     * "company_id": "COMPANY_ID_PLACEHOLDER",    //生产商ID.
     * "mode": "once",    //once:一次有效; lasting：长期有效; term:限期内有效.
     *
     *
     * "bring": {
     * 	"gid": "DEVICE_ID_PLACEHOLDER",    //已激活设备ID.
     * 	"gtoken":"DEVICE_TOKEN_PLACEHOLDER"    //已激活设备密钥.
     *        },
     *
     * 或
     * "login": {}登录情况下不传login域
     */

    public static final String TYPE_BRING = "bring";
    public static final String TYPE_LOGIN = "login";

    /**
     * Allowed values for mode. setMode stores any string, so callers must pass one of these three
     * themselves.
     */
    public static final String MODE_ONCE = "once";
    public static final String MODE_LASTING = "lasting";
    public static final String MODE_TERM = "term";

    private String type;
    private String product_id;
    private String company_id;
    private String mode;
    /**
     * Filled only for the bring type. The login field below is a separate object that carries no
     * data.
     */
    private BringBean bring;
    private LoginBean login;


    public BringBean getBring() {
        return bring;
    }

    public String getCompany_id() {
        return company_id;
    }

    public LoginBean getLogin() {
        return login;
    }

    public String getMode() {
        return mode;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getType() {
        return type;
    }

    public void setBring(BringBean bring) {
        this.bring = bring;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setLogin(LoginBean login) {
        this.login = login;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing request, e.g. req.new BringBean().
     * It holds the gid and gtoken pair.
     */
    public class BringBean {
        private String gid;
        private String gtoken;

        public String getGid() {
            return gid;
        }

        public String getGtoken() {
            return gtoken;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setGtoken(String gtoken) {
            this.gtoken = gtoken;
        }
    }

    /**
     * Has no fields, so an instance serves only as an empty login section.
     */
    public class LoginBean {
    }


}
