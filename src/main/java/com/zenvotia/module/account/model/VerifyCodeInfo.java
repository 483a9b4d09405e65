/*
 * Plain holder for one mobile value kept in the cryptoMobile field, printed in full by toString.
 */
package com.zenvotia.module.account.model;

public class VerifyCodeInfo {

    public String cryptoMobile;

    public String getCryptoMobile() {
        return cryptoMobile;
    }


    @Override
    public String toString() {
        return "VerifyCodeInfo{" +
                "cryptoMobile='" + cryptoMobile + '\'' +
                '}';
    }

}
