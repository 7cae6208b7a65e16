/*
 * Phone-number helpers built on libphonenumber's PhoneNumberUtil and Android's PhoneNumberUtils.
 * getCountryCodeByNumber turns a number with a leading plus into a two-letter ISO region by trying
 * ever longer numeric prefixes against each Country's dialling code, using isInteger and
 * getPhoneCodeByCountry. The no-argument constructor uses the shared PhoneNumberUtil and wraps
 * region lookups in a StrictMode disk-read allowance. The constructor that takes a PhoneNumberUtil
 * marks the instance for tests, and such an instance skips that wrapper.
 */
package com.opentable.rallanix.utils;

import android.telephony.PhoneNumberUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class PhoneUtils {

  /**
   * The most digits after the plus sign that are tried as a dialling code.
   */
  private static final int MAX_COUNTRY_CODE_LENGTH = 5;

  private final PhoneNumberUtil phoneNumberUtil;
  private final boolean isVisibleForTesting;

  private static final String DEFAULT_COUNTRY_CODE = "US";

  public PhoneUtils() {
    this.phoneNumberUtil = PhoneNumberUtil.getInstance();
    isVisibleForTesting = false;
  }

  public PhoneUtils(PhoneNumberUtil phoneNumberUtil) {
    this.phoneNumberUtil = phoneNumberUtil;
    isVisibleForTesting = true;
  }

  public String formatNumber(@NonNull String number, @NonNull String country) {
    return PhoneNumberUtils.formatNumber(number, country);
  }

  @Nullable
  public String getCountryCodeByNumber(String fullNumber) {
    if(!fullNumber.startsWith("+")) {
      return null;
    }

    // Prefix lengths run from 1 up to five or the number of characters after the plus, whichever
    // is smaller; for "+12" only "1" and "12" are tried, and the shortest prefix that matches a
    // country wins.
    for (int i = 1; i <= Math.min(fullNumber.length() - 1, MAX_COUNTRY_CODE_LENGTH); i++) {
      String countryCode = fullNumber.substring(1, i + 1);

      if (!isInteger(countryCode)) {
        continue;
      }

      Country foundCountry = Country.findCountryByPredicate(country -> {
        int phoneCodeByCountry = getPhoneCodeByCountry(country.getTwoLetterISOCode());

        return Integer.parseInt(countryCode) == phoneCodeByCountry;
      });

      if (foundCountry != null) {
        return foundCountry.getTwoLetterISOCode();
      }
    }

    return null;
  }

  private boolean isInteger(String s) {
    if(s == null || s.isEmpty()) {
      return false;
    }

    for(int i = 0; i < s.length(); i++) {
      if(i == 0 && s.charAt(i) == '-') {
        if(s.length() == 1) {
          return false;
        }
        else {
          continue;
        }
      }
      if(!Character.isDigit(s.charAt(i))) {
        return false;
      }
    }

    return true;
  }

  @NonNull
  public Boolean isValidPhone(String phone) {
    // The number is parsed with US as the default region, so a number without a leading plus is
    // read as a US number, and a parse failure yields false instead of an exception.
    try {
      return phoneNumberUtil
          .isValidNumber(phoneNumberUtil.parse(phone, DEFAULT_COUNTRY_CODE));
    } catch (NumberParseException e) {
      return false;
    }
  }

  public int getPhoneCodeByCountry(String countryTwoLetterISOCode) {
    if (isVisibleForTesting) {
      return phoneNumberUtil.getCountryCodeForRegion(countryTwoLetterISOCode);
    }

    return (Integer) StrictModeUtil
        .permitDiskReads(() -> phoneNumberUtil.getCountryCodeForRegion(countryTwoLetterISOCode));
  }

}
