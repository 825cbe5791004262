/*
 * Checks IDN detection, the list of IDN language codes and which languages an extension allows.
 */
package com.solbelix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.solbelix.ExtensionUtil.Extension;
import com.solbelix.util.IDNUtil.IDNLangEnum;

public class IDNUtilTest {

    @Test
    public void tellsIdnNames() {
        // Both a name with non-ASCII letters and a label with the xn-- prefix count as IDN; plain
        // ASCII and null do not.
        assertTrue(IDNUtil.isIDN("café.fr"));
        assertTrue(IDNUtil.isIDN("xn--caf-dma.fr"));
        assertFalse(IDNUtil.isIDN("cafe.fr"));
        assertFalse(IDNUtil.isIDN(null));
    }

    @Test
    public void listsIdnLanguages() {
        List<String> langs = IDNUtil.getAllIDNLang();
        // The list runs from af to yi and includes fr.
        assertEquals("af", langs.get(0));
        assertEquals("yi", langs.get(langs.size() - 1));
        assertTrue(langs.contains("fr"));
    }

    @Test
    public void givesTheLanguagesOfAnExtension() {
        // For TEL the sixteen languages come in this exact order, which is not alphabetical by
        // code; COM allows every language in declaration order.
        assertArrayEquals(new IDNLangEnum[]{IDNLangEnum.zh, IDNLangEnum.da, IDNLangEnum.fi, IDNLangEnum.de,
                IDNLangEnum.hu, IDNLangEnum.is, IDNLangEnum.ja, IDNLangEnum.ko, IDNLangEnum.lv, IDNLangEnum.lt,
                IDNLangEnum.no, IDNLangEnum.pl, IDNLangEnum.pt, IDNLangEnum.ru, IDNLangEnum.es, IDNLangEnum.sv},
                IDNUtil.getIDNLangEnumByExtension(Extension.TEL));
        assertArrayEquals(IDNLangEnum.values(), IDNUtil.getIDNLangEnumByExtension(Extension.COM));
    }
}
