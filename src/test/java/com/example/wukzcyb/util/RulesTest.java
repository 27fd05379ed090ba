package com.example.wukzcyb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.wukzcyb.net.Http;

import org.junit.Test;

/** The rules that every request and the login rest on. */
public class RulesTest {

    @Test
    public void signIsTheLowerCaseHexMd5OfTheServiceAndKey() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Http.md5_encrypt(""));
        // a digest that begins with zero bytes keeps all 32 digits; text is hashed as UTF-8
        assertEquals("000c2373294b8a3486ff36a36f439bf4", Http.md5_encrypt("member_id4" + Http.getServce("Apply.checkifapply")));
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", Http.md5_encrypt("中文"));
    }

    @Test
    public void onlyMainlandMobileNumbersAreLegal() {
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal("13800138000"));
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal("19912345678"));
        for (String phone : new String[]{"12800138000", "1380013800", "138001380000", "1380013800a", "", null}) {
            assertFalse(String.valueOf(phone), PhoneFormatCheckUtils.isPhoneLegal(phone));
        }
    }
}
