/*
 * Keeps the list of schemes (ProgramBean) in StringCache under the key "schemeList". Every
 * operation reads the whole list, changes it and writes it back. When nothing is stored, init
 * seeds the list from comm.json, read through FileUtil.getJson, plus one blank bean of type 1.
 * Each scheme's integer number is its identity for replace, delete and update. getNowScheme picks
 * the first scheme with status 1 and converts its name-valued fields into the numeric code strings
 * defined by the lookup methods below.
 */
package com.renbevex.scheme.utils;

import android.content.Context;
import android.util.Log;

import com.cbl.base.cache.StringCache;
import com.cbl.base.tools.file.FileUtil;
import com.renbevex.scheme.model.ProgramBean;
import com.renbevex.scheme.model.ProtocolBean;
import com.renbevex.scheme.model.SerialPortBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemeManager {

    /**
     * Created lazily by getInstance; the field is public, so it can also be read directly.
     */
    public static SchemeManager manager;
    public final static String KEY = "schemeList";
    /**
     * This is the StringCache key "0", not a value: init stores "-1" under it, and updateScheme
     * stores the caller's flag.
     */
    public final static String IS_EDIT = "0";

    /**
     * The null check runs under a lock on the class, so concurrent first calls create one
     * instance.
     */
    public static SchemeManager getInstance() {
        synchronized (SchemeManager.class) {
            if (manager == null) {
                manager = new SchemeManager();
            }
        }
        return manager;
    }


    /**
     * Does nothing when schemes are already stored, so repeat calls are harmless. If comm.json
     * fails to parse, only the type-1 bean is saved.
     */
    public void init(Context context) {
        List<ProgramBean> schemeList = getSchemeList();
        if (schemeList.size() == 0) {
            StringCache.put(IS_EDIT,"-1");
            schemeList.addAll(jsonParse(FileUtil.getJson(context.getApplicationContext(), "comm.json")));
            ProgramBean bean = new ProgramBean();
            bean.setType(1);
            schemeList.add(bean);

            addSchemeList(schemeList);
        }
    }


    /**
     * Returns null when no scheme has status 1. The matched bean's meter type, parity, comm method
     * and protocol are overwritten in place, for example "Hangzhou" to "3" and "OPTICAL" to "1".
     */
    public ProgramBean getNowScheme() {
        List<ProgramBean> schemeList = getSchemeList();
        ProgramBean bean = null;
        if (schemeList.size() > 0) {
            for (int i = 0; i < schemeList.size(); i++) {
                if(schemeList.get(i).getStatus() == 1){
                    bean = schemeList.get(i);
                    break;
                }
            }
        }
        if(bean!=null){
            SerialPortBean serialPortBean = bean.getSerialPortBean();
            ProtocolBean protocolBean = bean.getProtocolBean();
            protocolBean.setMeterType(String.valueOf(getMeterType(protocolBean.getMeterType())));
            serialPortBean.setParity(getVerify(serialPortBean.getParity()));
            serialPortBean.setCommMethod(getCommWay(serialPortBean.getCommMethod()));
            protocolBean.setProtocol(getProtocol(protocolBean.getProtocol()));
        }
        return bean;
    }

    /**
     * 解析JSON
     */
    public List<ProgramBean> jsonParse(String json) {
        List<ProgramBean> schemeList = new ArrayList<>();
        try {

            // A missing key or wrong type throws JSONException and ends the loop; entries parsed
            // before the error are still returned.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                ProgramBean bean = new ProgramBean();
                bean.setName(jsonObject.getString("schName"));
                bean.setTag(jsonObject.getString("tag"));
                // The number is random in 0 to 9999 rather than read from JSON. A 0 makes
                // addScheme treat the bean as new.
                bean.setNumber(new Random().nextInt(10000));
                bean.setStatus(jsonObject.getInt("status"));

                JSONObject protocolChild = jsonObject.getJSONObject("protocol");
                ProtocolBean protocolBean = new ProtocolBean();
                protocolBean.setMode(protocolChild.getString("Mode"));
                protocolBean.setEncryptionLevel(protocolChild.getString("EncryptionLevel"));//密级
                protocolBean.setEncryption(protocolChild.getString("Encryption"));//密文
                protocolBean.setAuthMethod(protocolChild.getString("AuthMethod"));//认证方式
                protocolBean.setAuthenticationCode(protocolChild.getString("AuthenticationCode"));//认证代码
                protocolBean.setFactory(protocolChild.getString("Factory"));//制造商

                protocolBean.setEnKey(protocolChild.getString("EnKey"));
                protocolBean.setAuKey(protocolChild.getString("AuKey"));
                protocolBean.setHlsKey(protocolChild.getString("HlsKey"));

                protocolBean.setMaxBytesSent(protocolChild.getString("MaxBytes"));//最大字节发送量
                protocolBean.setProtocol(protocolChild.getString("protocol"));//协议
                protocolBean.setMeterType(protocolChild.getString("MeterMode"));//电表类型
                bean.setProtocolBean(protocolBean);

                JSONObject serialChild = jsonObject.getJSONObject("serialPort");
                SerialPortBean serialBean = new SerialPortBean();
                serialBean.setCommMethod(serialChild.getString("CommMethod"));//通信方式
                serialBean.setCheckBit(serialChild.getString("CheckBit"));//校验位
                serialBean.setDataBit(serialChild.getString("DataBit"));//数据位
                serialBean.setStopBit(serialChild.getString("StopBit"));//停止位
                serialBean.setFrameTimeout(serialChild.getString("FrameTimeout"));//帧超时时间
                serialBean.setSleepSendTime(serialChild.getString("SleepSendTime"));//发送后睡眠
                serialBean.setBaudRate(serialChild.getString("BaudRate"));//波特率
                serialBean.setIsExternalDevice(serialChild.getString("ExternalDevice"));//是否为外置设备
                // Unlike the other keys, this one is lowercase.
                serialBean.setParity(serialChild.getString("parity"));//校验

                bean.setSerialPortBean(serialBean);


                schemeList.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("jsonParse", e.getMessage());
        }
        return schemeList;
    }


    /**
     * A positive number removes every stored scheme with that number before appending, so an
     * edited scheme moves to the end. A number of 0 or less gets a random one. Always returns 1.
     */
    public int addScheme(ProgramBean bean) {
        List<ProgramBean> schemeList = getSchemeList();
        if (bean.getNumber() > 0) {
            // An explicit iterator lets matches be removed during the loop without a
            // ConcurrentModificationException.
            for (Iterator<ProgramBean> iterator = schemeList.iterator(); iterator.hasNext(); ) {
                if (iterator.next().getNumber() == bean.getNumber()) {
                    iterator.remove();
                }
            }
        } else {
            bean.setNumber(new Random().nextInt(10000));
        }
        schemeList.add(bean);
        StringCache.putJavaBeanList(KEY, schemeList);
        return 1;
    }

    /**
     * Removes only the first scheme with a matching number and returns at once, so the for-each
     * never continues over the changed list. Returns -1 if nothing matches.
     */
    public int delScheme(ProgramBean bean) {
        List<ProgramBean> schemeList = getSchemeList();
        for (ProgramBean schemeListBean : schemeList) {
            if(schemeListBean.getNumber() == bean.getNumber()){
                schemeList.remove(schemeListBean);
                StringCache.putJavaBeanList(KEY, schemeList);
                return 1;
            }
        }
        return -1;
    }

    public int addSchemeList(List<ProgramBean> list) {
        StringCache.putJavaBeanList(KEY, list);
        return 1;
    }

    public static List<ProgramBean> getSchemeList() {
        return StringCache.getJavaBeanList(KEY, ProgramBean.class);
    }

    /**
     * When the incoming bean has status 1, all stored schemes are first set to 0, so the match
     * becomes the only active one. The match gets the bean's protocol, serial, tag, status and
     * name, but not its type or number. With no match nothing is saved (not even the resets),
     * IS_EDIT is left as is, and -1 is returned.
     */
    public int updateScheme(ProgramBean bean, String getIsEdit) {
        List<ProgramBean> schemeList = getSchemeList();

        if(bean.getStatus() == 1){
            for (ProgramBean schemeListBean : schemeList) {
                schemeListBean.setStatus(0);
            }
        }

        for (ProgramBean schemeListBean : schemeList) {
            if(schemeListBean.getNumber() == bean.getNumber()){
                schemeListBean.setProtocolBean(bean.getProtocolBean());
                schemeListBean.setSerialPortBean(bean.getSerialPortBean());
                schemeListBean.setTag(bean.getTag());
                schemeListBean.setStatus(bean.getStatus());
                schemeListBean.setName(bean.getName());
                StringCache.putJavaBeanList(KEY, schemeList);
                StringCache.put(IS_EDIT,getIsEdit);
                return 1;
            }
        }
        return -1;
    }

    /**
     * 协议 DLMS --> 0; 21 --> 1; GW645 --> 2; RENBEVEX645 --> 3; GATEWAY --> 5
     */
    public String getProtocol(String protocol) {
        // Matching is case-insensitive but exact; any other name, such as "IEC", yields "0", the
        // same as DLMS.
        if (protocol.toUpperCase().equals("DLMS")) {
            return "0";
        }else if (protocol.toUpperCase().equals("21")) {
            return "1";
        }else if (protocol.toUpperCase().equals("GW645")) {
            return "2";
        }else if (protocol.toUpperCase().equals("RENBEVEX645")) {
            return "3";
        }else if (protocol.toUpperCase().equals("GATEWAY")) {
            return "5";
        }
        return "0";
    }

    /**
     * 通信方式 OPTICAL --> 1; BLUETOOTH --> 2; RF --> 3; ZIGBEE --> 4; MBUS --> 5; WIFI --> 6
     */
    public String getCommWay(String commWay) {
        // Any unlisted name yields "1", the same as OPTICAL.
        if (commWay.toUpperCase().equals("OPTICAL")) {
            return "1";
        }else if (commWay.toUpperCase().equals("BLUETOOTH")) {
            return "2";
        }else if (commWay.toUpperCase().equals("RF")) {
            return "3";
        }else if (commWay.toUpperCase().equals("ZIGBEE")) {
            return "4";
        }else if (commWay.toUpperCase().equals("MBUS")) {
            return "5";
        }else if (commWay.toUpperCase().equals("WIFI")) {
            return "6";
        }
        return "1";
    }

    /**
     * 校验方式 NONE --> 0; ODD --> 1; EVEN --> 2
     */
    public String getVerify(String verify) {
        // Any unlisted value, including the empty default, yields "0".
        if (verify.toUpperCase().equals("NONE")) {
            return "0";
        }else if (verify.toUpperCase().equals("ODD")) {
            return "1";
        }else if (verify.toUpperCase().equals("EVEN")) {
            return "2";
        }
        return "0";
    }

    public int getMeterType(String meter){
        // Substring tests run in order after upper-casing, so "iraq_single_v2" gives 4113. Only
        // the spelling INTERNATIONANL yields 5, and anything unmatched gives 3, the HANGZHOU code.
        meter = meter.toUpperCase();
        if(meter.contains("IRAQ_SINGLE")) {return 4113;}
        else if(meter.contains("IRAQ_THREEPHASE")) {return 12553;}
        else if(meter.contains("HANGZHOU")) {return 3;}
        else if(meter.contains("SHENZHEN")) {return 4;}
        else if(meter.contains("INTERNATIONANL")) {return 5;}
        return 3;
    }

}
