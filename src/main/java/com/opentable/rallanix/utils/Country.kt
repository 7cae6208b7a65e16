/*
 * Maps each listed country or territory to its two- and three-letter ISO 3166 codes and turns
 * codes back into entries. The companion builds two lookup maps lazily, one per code length.
 * findCountryByCode picks a map by the length of its input after upper-casing it.
 * findCountryByPredicate instead scans the constants in declaration order. Some entries share
 * their codes with another entry, so a code lookup and a predicate search can return different
 * constants for the same country.
 */
package com.opentable.rallanix.utils

import java.util.Locale

/**
 * Declaration order sets each ordinal and the order values() returns, which findCountryByPredicate
 * scans; UnitedStates, for example, comes after Algeria. Codes are not unique across constants.
 */
enum class Country(val twoLetterISOCode: String, val threeLetterISOCode: String) {

    Afghanistan("AF", "AFG"),

    Albania("AL", "ALB"),

    Algeria("DZ", "DZA"),

    UnitedStates("US", "USA"),

    AmericanSamoa("AS", "ASM"),

    Andorra("AD", "AND"),

    Angola("AO", "AGO"),

    Anguilla("AI", "AIA"),

    Antarctica("AQ", "ATA"),

    AntiguaAndBarbuda("AG", "ATG"),

    Argentina("AR", "ARG"),

    Armenia("AM", "ARM"),

    Aruba("AW", "ABW"),

    Australia("AU", "AUS"),

    Austria("AT", "AUT"),

    Azerbaijan("AZ", "AZE"),

    Bahamas("BS", "BHS"),

    Bahrain("BH", "BHR"),

    Bangladesh("BD", "BGD"),

    Barbados("BB", "BRB"),

    Belarus("BY", "BLR"),

    Belgium("BE", "BEL"),

    Belize("BZ", "BLZ"),

    Benin("BJ", "BEN"),

    Bermuda("BM", "BMU"),

    Bhutan("BT", "BTN"),

    Bolivia("BO", "BOL"),

    BosniaAndHerzegovina("BA", "BIH"),

    Botswana("BW", "BWA"),

    BouvetIsland("BV", "BVT"),

    Brazil("BR", "BRA"),

    BritishIndianOceanTerritory("IO", "IOT"),

    /**
     * Shares BN/BRN with Brunei below; associateBy keeps the last entry for a repeated key, so
     * code lookups return Brunei, never this constant.
     */
    BruneiDarussalam("BN", "BRN"),

    Brunei("BN", "BRN"),

    Bulgaria("BG", "BGR"),

    BurkinaFaso("BF", "BFA"),

    Burundi("BI", "BDI"),

    Cambodia("KH", "KHM"),

    Cameroon("CM", "CMR"),

    Canada("CA", "CAN"),

    CapeVerde("CV", "CPV"),

    CaymanIslands("KY", "CYM"),

    CentralAfricanRepublic("CF", "CAF"),

    Chad("TD", "TCD"),

    Chile("CL", "CHL"),

    China("CN", "CHN"),

    ChristmasIsland("CX", "CXR"),

    CocosIslands("CC", "CCK"),

    Colombia("CO", "COL"),

    Comoros("KM", "COM"),

    Congo("CG", "COG"),

    DemocraticRepublicOfTheCongo("CD", "COD"),

    CookIslands("CK", "COK"),

    CostaRica("CR", "CRI"),

    /**
     * Shares CI/CIV with IvoryCoast below, so findCountryByCode("CI") and findCountryByCode("CIV")
     * return IvoryCoast, not this constant.
     */
    CoteDIvoire("CI", "CIV"),

    IvoryCoast("CI", "CIV"),

    Croatia("HR", "HRV"),

    Cuba("CU", "CUB"),

    Cyprus("CY", "CYP"),

    CzechRepublic("CZ", "CZE"),

    Denmark("DK", "DNK"),

    Djibouti("DJ", "DJI"),

    Dominica("DM", "DMA"),

    DominicanRepublic("DO", "DOM"),

    Ecuador("EC", "ECU"),

    Egypt("EG", "EGY"),

    ElSalvador("SV", "SLV"),

    EquatorialGuinea("GQ", "GNQ"),

    Eritrea("ER", "ERI"),

    Estonia("EE", "EST"),

    Ethiopia("ET", "ETH"),

    FalklandIslands("FK", "FLK"),

    FaroeIslands("FO", "FRO"),

    Fiji("FJ", "FJI"),

    Finland("FI", "FIN"),

    France("FR", "FRA"),

    FrenchGuiana("GF", "GUF"),

    FrenchPolynesia("PF", "PYF"),

    FrenchSouthernTerritories("TF", "ATF"),

    Gabon("GA", "GAB"),

    Gambia("GM", "GMB"),

    Georgia("GE", "GEO"),

    Germany("DE", "DEU"),

    Ghana("GH", "GHA"),

    Gibraltar("GI", "GIB"),

    Greece("GR", "GRC"),

    Greenland("GL", "GRL"),

    Grenada("GD", "GRD"),

    Guadeloupe("GP", "GLP"),

    Guam("GU", "GUM"),

    Guatemala("GT", "GTM"),

    Guernsey("GG", "GGY"),

    Guinea("GN", "GIN"),

    GuineaBissau("GW", "GNB"),

    Guyana("GY", "GUY"),

    Haiti("HT", "HTI"),

    HeardIslandAndMcDonaldIslands("HM", "HMD"),

    HolySee("VA", "VAT"),

    Honduras("HN", "HND"),

    HongKong("HK", "HKG"),

    Hungary("HU", "HUN"),

    Iceland("IS", "ISL"),

    India("IN", "IND"),

    Indonesia("ID", "IDN"),

    Iran("IR", "IRN"),

    Iraq("IQ", "IRQ"),

    Ireland("IE", "IRL"),

    IsleOfMan("IM", "IMN"),

    Israel("IL", "ISR"),

    Italy("IT", "ITA"),

    Jamaica("JM", "JAM"),

    Japan("JP", "JPN"),

    Jersey("JE", "JEY"),

    Jordan("JO", "JOR"),

    Kazakhstan("KZ", "KAZ"),

    Kenya("KE", "KEN"),

    Kiribati("KI", "KIR"),

    NorthKorea("KP", "PRK"),

    SouthKorea("KR", "KOR"),

    Kuwait("KW", "KWT"),

    Kyrgyzstan("KG", "KGZ"),

    LaoPDR("LA", "LAO"),

    Latvia("LV", "LVA"),

    Lebanon("LB", "LBN"),

    Lesotho("LS", "LSO"),

    Liberia("LR", "LBR"),

    /**
     * Shares LY/LBY with Libya below, which wins in both code maps.
     */
    LibyanArabJamahiriya("LY", "LBY"),

    Libya("LY", "LBY"),

    Liechtenstein("LI", "LIE"),

    Lithuania("LT", "LTU"),

    Luxembourg("LU", "LUX"),

    Macao("MO", "MAC"),

    Macedonia("MK", "MKD"),

    Madagascar("MG", "MDG"),

    Malawi("MW", "MWI"),

    Malaysia("MY", "MYS"),

    Maldives("MV", "MDV"),

    Mali("ML", "MLI"),

    Malta("MT", "MLT"),

    MarshallIslands("MH", "MHL"),

    Martinique("MQ", "MTQ"),

    Mauritania("MR", "MRT"),

    Mauritius("MU", "MUS"),

    Mayotte("YT", "MYT"),

    Mexico("MX", "MEX"),

    FederatedStatesOfMicronesia("FM", "FSM"),

    RepublicOfMoldova("MD", "MDA"),

    Monaco("MC", "MCO"),

    Mongolia("MN", "MNG"),

    Montenegro("ME", "MNE"),

    Montserrat("MS", "MSR"),

    Morocco("MA", "MAR"),

    Mozambique("MZ", "MOZ"),

    /**
     * Shares MM/MMR with Burma below, which wins in both code maps.
     */
    Myanmar("MM", "MMR"),

    Burma("MM", "MMR"),

    Namibia("NA", "NAM"),

    Nauru("NR", "NRU"),

    Nepal("NP", "NPL"),

    Netherlands("NL", "NLD"),

    NetherlandsAntilles("AN", "ANT"),

    NewCaledonia("NC", "NCL"),

    NewZealand("NZ", "NZL"),

    Nicaragua("NI", "NIC"),

    Niger("NE", "NER"),

    Nigeria("NG", "NGA"),

    Niue("NU", "NIU"),

    NorfolkIsland("NF", "NFK"),

    NorthernMarianaIslands("MP", "MNP"),

    Norway("NO", "NOR"),

    Oman("OM", "OMN"),

    Pakistan("PK", "PAK"),

    Palau("PW", "PLW"),

    PalestinianTerritoryOccupied("PS", "PSE"),

    Panama("PA", "PAN"),

    PapuaNewGuinea("PG", "PNG"),

    Paraguay("PY", "PRY"),

    Peru("PE", "PER"),

    Philippines("PH", "PHL"),

    Pitcairn("PN", "PCN"),

    Poland("PL", "POL"),

    Portugal("PT", "PRT"),

    PuertoRico("PR", "PRI"),

    Qatar("QA", "QAT"),

    Reunion("RE", "REU"),

    Romania("RO", "ROU"),

    Russia("RU", "RUS"),

    Rwanda("RW", "RWA"),

    SaintBarthelemy("BL", "BLM"),

    SaintHelena("SH", "SHN"),

    SaintKittsAndNevis("KN", "KNA"),

    SaintLucia("LC", "LCA"),

    SaintPierreAndMiquelon("PM", "SPM"),

    SaintVincentGrenadines("VC", "VCT"),

    Samoa("WS", "WSM"),

    SanMarino("SM", "SMR"),

    SaoTome("ST", "STP"),

    SaudiArabia("SA", "SAU"),

    Senegal("SN", "SEN"),

    Serbia("RS", "SRB"),

    Seychelles("SC", "SYC"),

    SierraLeone("SL", "SLE"),

    Singapore("SG", "SGP"),

    Slovakia("SK", "SVK"),

    Slovenia("SI", "SVN"),

    SolomonIslands("SB", "SLB"),

    Somalia("SO", "SOM"),

    SouthAfrica("ZA", "ZAF"),

    Spain("ES", "ESP"),

    SriLanka("LK", "LKA"),

    Sudan("SD", "SDN"),

    Suriname("SR", "SUR"),

    Swaziland("SZ", "SWZ"),

    Sweden("SE", "SWE"),

    Switzerland("CH", "CHE"),

    SyrianArabRepublic("SY", "SYR"),

    Taiwan("TW", "TWN"),

    Tajikistan("TJ", "TJK"),

    Tanzania("TZ", "TZA"),

    Thailand("TH", "THA"),

    TimorLeste("TL", "TLS"),

    Togo("TG", "TGO"),

    Tokelau("TK", "TKL"),

    Tonga("TO", "TON"),

    TrinidadTobago("TT", "TTO"),

    Tunisia("TN", "TUN"),

    Turkey("TR", "TUR"),

    Turkmenistan("TM", "TKM"),

    Tuvalu("TV", "TUV"),

    Uganda("UG", "UGA"),

    Ukraine("UA", "UKR"),

    UnitedArabEmirates("AE", "ARE"),

    UnitedKingdom("GB", "GBR"),

    Uruguay("UY", "URY"),

    Uzbekistan("UZ", "UZB"),

    Vanuatu("VU", "VUT"),

    Venezuela("VE", "VEN"),

    Vietnam("VN", "VNM"),

    WallisandFutunaIslands("WF", "WLF"),

    WesternSahara("EH", "ESH"),

    Yemen("YE", "YEM"),

    Zambia("ZM", "ZMB"),

    Zimbabwe("ZW", "ZWE");

    companion object {
        /**
         * Built once, on first access, from every constant; Kotlin's default lazy is synchronized,
         * so concurrent first calls still build one map. Where two constants share a code the
         * later one wins, e.g. "CI" maps to IvoryCoast.
         */
        private val twoLetterMap by lazy { values().associateBy { it.twoLetterISOCode } }
        /**
         * Same rule as the two-letter map: "CIV" maps to IvoryCoast and "BRN" to Brunei.
         */
        private val threeLetterMap by lazy { values().associateBy { it.threeLetterISOCode } }

        /**
         * Length picks the map before any case change: "us" and "usa" both resolve to
         * UnitedStates, while "", "U" or "U.S.A" return null without a lookup. An input of the
         * right length that matches no code, such as "XX", also returns null.
         */
        fun findCountryByCode(code: String): Country? = when (code.length) {
            // Locale.ROOT keeps upper-casing independent of the device language; under a Turkish
            // default locale "in" would not become "IN".
            2 -> twoLetterMap[code.toUpperCase(Locale.ROOT)]
            3 -> threeLetterMap[code.toUpperCase(Locale.ROOT)]
            else -> null
        }

        @JvmStatic
        fun findCountryByPredicate(predicate: (Country) -> Boolean): Country? = values().firstOrNull(predicate)
    }
}
