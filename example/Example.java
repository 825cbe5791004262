/*
 * Prints what four library calls return for fixed sample inputs: the extension of a host name,
 * whether VAT is due, a SIREN check and the date pattern matched to a registry timestamp.
 */
import com.solbelix.ExtensionUtil;
import com.solbelix.checker.SirenChecker;
import com.solbelix.date.DateUtils;
import com.solbelix.util.ContactUtil;

/**
 * A few calls of the library and what they return.
 */
public class Example {

    public static void main( String[] args ) throws Exception {

        System.out.println( "extension of www.Example.COM : " + ExtensionUtil.getExtension( "www.Example.COM" ) );
        System.out.println( "DE with DE123456789 pays VAT : " + ContactUtil.isCountryNeedToPayTVA( "DE", "DE123456789" ) );

        // verifySIREN returns nothing and throws on a refused number, so reaching the next line is
        // what shows the number valid.
        SirenChecker.verifySIREN( "732829320" );
        System.out.println( "SIREN 732829320 : valid" );

        System.out.println( "pattern for 2011-04-25T18:43:17Z : " + DateUtils.getRegistryDatePattern( "2011-04-25T18:43:17Z" ) );
    }
}
