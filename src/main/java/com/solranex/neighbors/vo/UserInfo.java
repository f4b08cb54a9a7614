/*
 * Holds one user's account and profile values as a mutable bean: each field is private and is read
 * and written only through its plain getter and setter, with no checks, no shared state and no
 * defaults beyond Java's own. toString gives a one-line dump of part of the fields.
 */
package com.solranex.neighbors.vo;

public class UserInfo {
    /**
     * The int fields (id, sex, age, roleid, integral, isdefault) start at 0 when never set, so a
     * stored 0 cannot be told apart from an unset value.
     */
    private int id;
    private String loginname;
    private String password;
    private String username;
    private int sex;
    private int age;
    private String headimg;
    private int roleid;
    private String email;
    private String address;
    private String signature;
    private String qqNo;
    /**
     * createTime is kept as a String, so no date parsing or format check happens here; whatever
     * text is set comes back as is.
     */
    private String createTime;
    /**
     * is_binding and msgCount are Strings rather than a boolean or number, so callers must parse
     * them themselves, and null is a possible value.
     */
    private String is_binding;
    private int integral;
    private int isdefault;
    private String uuid;
    private String msgCount;
    private String defaCountityname;

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDefaCountityname() {
        return defaCountityname;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getIs_binding() {
        return is_binding;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public String getPassword() {
        return password;
    }

    public String getQqNo() {
        return qqNo;
    }

    public int getRoleid() {
        return roleid;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Setters store the argument directly, accepting null for String fields and any int, including
     * negative values.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaCountityname(String defaCountityname) {
        this.defaCountityname = defaCountityname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIs_binding(String is_binding) {
        this.is_binding = is_binding;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQqNo(String qqNo) {
        this.qqNo = qqNo;
    }

    public void setRoleid(int roleid) {
        this.roleid = roleid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // The result includes the password field as plain text and leaves out roleid, email,
        // address, msgCount and defaCountityname, so those fields never show up in it; null
        // Strings print as null.
        return "UserInfo [id=" + id + ", loginname=" + loginname + ", password=" + password + ", username=" + username
                + ", sex=" + sex + ", age=" + age + ", headimg=" + headimg + ", signature=" + signature + ", is_binding="
                + is_binding + ", integral=" + integral + ", isdefault=" + isdefault + ", uuid=" + uuid + ", qqNo=" + qqNo + ", createTime="
                + createTime + "]";
    }
}
