package data.helper;

/**
 * Data helper of the collect page; the page only constructs it.
 */
public class DataHelper {
}
