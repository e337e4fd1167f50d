/**
 * Holds one name with its score, as returned by the Data lookup.
 */
public class My_record {
 public String name; 	
 public double Score;
}
