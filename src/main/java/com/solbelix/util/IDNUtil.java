/*
 * Decides whether a domain name is internationalized, keeps a lazily built list of two-letter
 * language codes, and picks which language entries apply to a domain extension. isIDN accepts a
 * name that starts with the ASCII-compatible "xn--" prefix or that holds any character above 127.
 * getAllIDNLang builds its list once, under the class lock, and hands back that same shared list
 * on every later call. getIDNLangEnumByExtension returns a fixed subset of IDNLangEnum for TEL and
 * every constant for any other extension. It uses convertFromListToArray to turn that subset into
 * an array.
 */
package com.solbelix.util;

import com.solbelix.ExtensionUtil;

import java.util.ArrayList;
import java.util.List;

public class IDNUtil {

	/**
	 * Stays null until the first getAllIDNLang call fills it, then holds the same list for the
	 * life of the class.
	 */
	private static List<String> ccList = null;
	
	/**
	 * A null name gives false, and so does an empty one, since the loop never runs. For example,
	 * "example.com" is all ASCII and gives false, while "café.fr" holds 'é' (value 233) and gives
	 * true.
	 */
	public static boolean isIDN(String domain){
		if(domain == null)return false;
		if(domain.startsWith("xn--")) return true;
		
		for (int i = 0; i < domain.length(); i++)
		{
			char c = domain.charAt(i);
			// Convert char to int
			int intChar = c;
			// Widening the char to int gives its UTF-16 code unit. Any value above 127 lies
			// outside ASCII, and both halves of a surrogate pair are far above 127, so characters
			// outside the Basic Multilingual Plane also count.
			if(intChar > 127){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Being static synchronized, the method locks the class, so two threads cannot both see null
	 * and build separate lists. Callers receive the field itself, not a copy, so a change one
	 * caller makes to it is seen by every later caller. Each code added here also names an
	 * IDNLangEnum constant, so IDNLangEnum.valueOf can map any entry back to its French and
	 * English names.
	 */
	public synchronized static List<String> getAllIDNLang(){
		// Only the first call takes this branch; after that the list is returned as already built.
		if(ccList == null){		
			ccList = new ArrayList<String>();
			ccList.add("af");
			ccList.add("sq");
			ccList.add("ar");
			ccList.add("an");
			ccList.add("hy");
			ccList.add("as");
			ccList.add("ae");
			ccList.add("az");
			ccList.add("be");
			ccList.add("bn");
			ccList.add("bs");
			ccList.add("bg");
			ccList.add("my");
			ccList.add("ca");
			ccList.add("ce");
			ccList.add("zh");
			ccList.add("cv");
			ccList.add("co");
			ccList.add("cs");
			ccList.add("da");
			ccList.add("dv");
			ccList.add("nl");
			ccList.add("en");
			ccList.add("et");
			ccList.add("fo");
			ccList.add("fj");
			ccList.add("fi");
			ccList.add("fr");
			ccList.add("fy");
			ccList.add("ka");
			ccList.add("de");
			ccList.add("el");
			ccList.add("gu");
			ccList.add("he");
			ccList.add("hi");
			ccList.add("hu");
			ccList.add("is");
			ccList.add("id");
			ccList.add("ga");
			ccList.add("it");
			ccList.add("ja");
			ccList.add("jv");
			ccList.add("ks");
			ccList.add("kk");
			ccList.add("km");
			ccList.add("ky");
			ccList.add("ko");
			ccList.add("ku");
			ccList.add("lo");
			ccList.add("lv");
			ccList.add("lt");
			ccList.add("lu");
			ccList.add("mk");
			ccList.add("ml");
			ccList.add("ms");
			ccList.add("mt");
			ccList.add("mi");
			ccList.add("mo");
			ccList.add("mn");
			ccList.add("ne");
			ccList.add("no");
			ccList.add("or");
			ccList.add("os");
			ccList.add("pa");
			ccList.add("fa");
			ccList.add("pl");
			ccList.add("pt");
			ccList.add("ps");
			ccList.add("ro");
			ccList.add("ru");
			ccList.add("sm");
			ccList.add("sa");
			ccList.add("sr");
			ccList.add("sd");
			ccList.add("si");
			ccList.add("sk");
			ccList.add("sl");
			ccList.add("so");
			ccList.add("es");
			ccList.add("sw");
			ccList.add("sv");
			ccList.add("tg");
			ccList.add("ta");
			ccList.add("te");
			ccList.add("th");
			ccList.add("bo");
			ccList.add("tr");
			ccList.add("uk");
			ccList.add("ur");
			ccList.add("uz");
			ccList.add("vi");
			ccList.add("cy");
			ccList.add("yi");
		}
		return ccList;
	}
	
	/**
	 * Switching on an enum reference throws NullPointerException when ext is null. TEL yields 16
	 * languages in the order they are added below. Every other extension gets
	 * IDNLangEnum.values(), a new array in declaration order.
	 */
	public static IDNLangEnum[] getIDNLangEnumByExtension(ExtensionUtil.Extension ext){
		switch(ext){
		case TEL:
			// The list is built again on each TEL call, so each caller gets its own array and
			// changing it does not affect other calls.
			List<IDNLangEnum> tmpLangList = new ArrayList<IDNLangEnum>();
			tmpLangList.add(IDNLangEnum.zh);
			tmpLangList.add(IDNLangEnum.da);
			tmpLangList.add(IDNLangEnum.fi);
			tmpLangList.add(IDNLangEnum.de);
			tmpLangList.add(IDNLangEnum.hu);
			tmpLangList.add(IDNLangEnum.is);
			tmpLangList.add(IDNLangEnum.ja);
			tmpLangList.add(IDNLangEnum.ko);
			tmpLangList.add(IDNLangEnum.lv);
			tmpLangList.add(IDNLangEnum.lt);
			tmpLangList.add(IDNLangEnum.no);
			tmpLangList.add(IDNLangEnum.pl);
			tmpLangList.add(IDNLangEnum.pt);
			tmpLangList.add(IDNLangEnum.ru);
			tmpLangList.add(IDNLangEnum.es);
			tmpLangList.add(IDNLangEnum.sv);
			return convertFromListToArray(tmpLangList);
		default:
			// Because values() follows declaration order, the order of the constants in
			// IDNLangEnum is the order callers see for non-TEL extensions.
			return IDNLangEnum.values();
		}
	}
	
	/**
	 * Allocates an array of exactly the list's size and fills it in iteration order, so index i
	 * holds the list's i-th element. An empty list gives a zero-length array, and a null list
	 * throws on size().
	 */
	private static IDNLangEnum[] convertFromListToArray(List<IDNLangEnum> tmpLangList){
		IDNLangEnum[] idnList = new IDNLangEnum[tmpLangList.size()];
		int i = 0;
		for(IDNLangEnum idn : tmpLangList){
			idnList[i] = idn;
			i++;
		}
		return idnList;
	}
	
	/**
	 * Each constant's name is the language code, such as de or ja. Its two fields hold the French
	 * and English display names in that order; for de these are "Allemand" and "German". Some
	 * codes share an English name; ib and lb both map to "Luxembourgish".
	 */
	public enum IDNLangEnum {
		ab("Abkhaze", "Abkhazian"),
		aa("Afar", "Afar"),
		af("Afrikaans", "Afrikaans"),
		ak("Akan", "Akan"),
		sq("Albanais", "Albanian"),
		am("Amharique", "Amharic"),
		ar("Arabe", "Arabic"),
		an("Aragonais", "Aragonese"),
		hy("Arménien", "Armenian"),
		as("Assamais", "Assamese"),
		av("Avar", "Avaric"),
		ae("Avestique", "Avestan"),
		ay("Aymara", "Aymara"),
		az("Azéri", "Azerbaijani"),
		bm("Bambara", "Bambara"),
		ba("Bachkir", "Bashkir"),
		eu("Basque", "Basque"),
		be("Biélorusse", "Belarusian"),
		bn("Bengali", "Bengali"),
		bh("Bihari", "Bihari"),
		bi("Bichlamar", "Bislama"),
		bs("Bosniaque", "Bosnian"),
		br("Breton", "Breton"),
		bg("Bulgare", "Bulgarian"),
		my("Birman", "Burmese"),
		ca("Catalan", "Catalan"),
		km("Khmer", "Khmer"),
		ch("Chamorro", "Chamorro"),
		ce("Tchétchène", "Chechen"),
		ny("Chichewa", "Chichewa"),
		zh("Chinois", "Chinese"),
		cu("Vieux slave", "Church Slavic"),
		cv("Tchouvache", "Chuvash"),
		kw("Cornique", "Cornish"),
		co("Corse", "Corsican"),
		cr("Cree", "Cree"),
		hr("Croate", "Croatian"),
		cs("Tchèque", "Czech"),
		da("Danois", "Danish"),
		dv("Maldivien", "Divehi"),
		nl("Hollandais", "Dutch"),
		dz("Dzongkha", "Dzongkha"),
		en("Anglais", "English"),
		eo("Espéranto", "Esperanto"),
		et("Estonien", "Estonian"),
		ee("éwé", "Ewe"),
		fo("Féroïen", "Faroese"),
		fj("Fidjien", "Fijian"),
		fi("Finnois", "Finnish"),
		fr("Français", "French"),
		ff("Peul", "Fulah"),
		gl("Galicien", "Galician"),
		lg("Ganda", "Ganda"),
		ka("Géorgien", "Georgian"),
		de("Allemand", "German"),
		el("Grec", "Greek"),
		gn("Guarani", "Guarani"),
		gu("Goudjrati", "Gujarati"),
		ht("Créole haïtien", "Haitian"),
		ha("Haoussa", "Hausa"),
		he("Hébreu", "Hebrew"),
		hz("Herero", "Herero"),
		hi("Hindi", "Hindi"),
		ho("Hiri Motu", "Hiri Motu"),
		hu("Hongrois", "Hungarian"),
		is("Islandais", "Icelandic"),
		io("Ido", "Ido"),
		ig("Igbo", "Igbo"),
		id("Indonésien", "Indonesian"),
		ia("Interlingua", "Interlingua"),
		ie("Interlingue", "Interlingue"),
		iu("Inuktitut", "Inuktitut"),
		ik("Inupiaq", "Inupiaq"),
		ga("Irlandais", "Irish"),
		it("Italien", "Italian"),
		ja("Japonais", "Japanese"),
		jv("Javanais", "Javanese"),
		kl("Groenlandais", "Kalaallisut"),
		kn("Kannada", "Kannada"),
		kr("Kanouri", "Kanuri"),
		ks("Kashmiri", "Kashmiri"),
		kk("Kazakh", "Kazakh"),
		ki("Kikuyu", "Kikuyu"),
		rw("Rwanda", "Kinyarwanda"),
		ky("Kirghiz", "Kirghiz"),
		kv("Kom", "Komi"),
		kg("Kongo", "Kongo"),
		ko("Coréen", "Korean"),
		kj("Kwanyama", "Kuanyama"),
		ku("Kurde", "Kurdish"),
		lo("Lao", "Lao"),
		la("Latin", "Latin"),
		lv("Letton", "Latvian"),
		li("Limbourgeois", "Limburgish"),
		ln("Lingala", "Lingala"),
		lt("Lituanien", "Lithuanian"),
		lu("Luba-katanga", "Luba-Katanga"),
		ib("Luxembourgish", "Luxembourgish"),
		lb("Luxembourgeois", "Luxembourgish"),
		mk("Macédonien", "Macedonian"),
		mg("Malgache", "Malagasy"),
		ms("Malais", "Malay"),
		ml("Malayalam", "Malayalam"),
		mt("Maltais", "Maltese"),
		gv("Mannois", "Manx"),
		mi("Maori", "Maori"),
		mr("Marathe", "Marathi"),
		mh("Marshall", "Marshallese"),
		mo("Moldave", "Moldavian"),
		mn("Mongol", "Mongolian"),
		na("nauruan", "nauru"),
		nv("navaho", "navajo"),
		ng("ndonga", "ndonga"),
		ne("népalais", "nepali"),
		nd("ndébélé du Nord", "north Ndebele"),
		se("Sami du Nord", "northern Sami"),
		no("norvégien", "norwegian"),
		nb("norvégien Bokmål", "norwegian Bokmål"),
		nn("norvégien Nynorsk", "norwegian Nynorsk"),
		oc("Occitan", "Occitan"),
		oj("Ojibwa", "Ojibwa"),
		or("Oriya", "Oriya"),
		om("Galla", "Oromo"),
		os("Ossète", "Ossetian"),
		pi("Pali", "Pali"),
		pa("Pendjabi", "Panjabi"),
		fa("Persan", "Persian"),
		pl("Polonais", "Polish"),
		pt("Portugais", "Portuguese"),
		ps("Pachto", "Pashto"),
		qu("Quechua", "Quechua"),
		ro("Roumain", "Romanian"),
		rm("Romanche", "Romansh"),
		rn("Rundi", "Rundi"),
		ru("Russe", "Russian"),
		ry("Rusyn", "Rusyn"),
		sm("Samoan", "Samoan"),
		sg("Sango", "Sango"),
		sa("Sanskrit", "Sanskrit"),
		sc("Sarde", "Sardinian"),
		gd("Gaélique écossais", "Scottish Gaelic"),
		sr("Serbe", "Serbian"),
		sh("Serbo-Croatian", "Serbo-Croatian"),
		sn("Shona", "Shona"),
		ii("Sichuan Yi", "Yi de Sichuan"),
		sd("Sindhi", "Sindhi"),
		si("Singhalais", "Sinhalese"),
		sk("Slovaque", "Slovak"),
		sl("Slovène", "Slovenian"),
		so("Somali", "Somali"),
		st("Sotho du Sud", "Sotho"),
		nr("ndébélé du Sud", "South Ndebele"),
		es("Espagnol", "Spanish"),
		su("Soundanais", "Sundanese"),
		sw("Swahili", "Swahili"),
		ss("Swati", "Swati"),
		sv("Suédois", "Swedish"),
		tl("Tagalog", "Tagalog"),
		ty("Tahitien", "Tahitian"),
		tg("Tadjik", "Tajik"),
		ta("Tamoul", "Tamil"),
		tt("Tatar", "Tatar"),
		te("Télougou", "Telugu"),
		th("Thaï", "Thai"),
		bo("Tibétain", "Tibetan"),
		ti("Tigrigna", "Tigrinya"),
		to("Tongan", "Tonga"),
		ts("Tsonga", "Tsonga"),
		tn("Tswana", "Tswana"),
		tr("Turc", "Turkish"),
		tk("Turkmène", "Turkmen"),
		tw("Twi", "Twi"),
		ug("Ouïgour", "Uighur"),
		uk("Ukrainien", "Ukrainian"),
		ur("Ourdou", "Urdu"),
		uz("Ouszbek", "Uzbek"),
		ve("Venda", "Venda"),
		vi("Vietnamien", "Vietnamese"),
		vo("Volapük", "Volapük"),
		wa("Wallon", "Walloon"),
		cy("Gallois", "Welsh"),
		fy("Frison occidental", "Western Frisian"),
		wo("Wolof", "Wolof"),
		xh("Xhosa", "Xhosa"),
		yi("Yiddish", "Yiddish"),
		yo("Yoruba", "Yoruba"),
		za("Zhuang", "Zhuang"),
		zu("Zoulou", "Zulu");
		
		/**
		 * Both names are set once by the constructor and never reassigned, since the enum exposes
		 * only getters.
		 */
		private String french = null;
		private String english = null;
		
		private IDNLangEnum(String french, String english){
			this.french = french;
			this.english = english;
		}
		
		/**
		 * Returns the French name exactly as declared, accents included, for example "Tchèque" for
		 * cs.
		 */
		public String getFrench(){
			return french;
		}

		
		/**
		 * Returns the English name as declared, keeping its case as written; some, such as "nauru"
		 * for na, start lowercase.
		 */
		public String getEnglish(){
			return english;
		}
	}
}
