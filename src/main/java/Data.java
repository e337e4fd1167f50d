/*
 * Stores settings and scores as "name#value" strings in the record store named ball: record 1
 * holds the sound setting and records 2 to 10 hold score slots. Writes go through saveData and
 * reads through loadData and getSoundSetting. Failures are printed rather than thrown.
 */
import javax.microedition.rms.RecordStore;

public class Data {
private RecordStore rs;//recordstore object for saving data
private String RMSname="ball";
public int total=0;
public int Sound_Key=1;
public int First_Score_key=2;
public int Last_Score_Key=10;

public Data()
{
	try {
		rs=RecordStore.openRecordStore(RMSname, true);
		// A new store's next ID is 1, so the sound record takes ID 1 and the loop then adds
		// records 2 through 10: nine score slots, each with score 0.
		if(rs.getNextRecordID()<2)//empty store: create the sound record and the score slots
		{
		saveData("sound","0");
		for(int i=rs.getNextRecordID();i<=Last_Score_Key;i++)
			saveData("Player","0");
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}
public void saveData(String name,String Score_Data)//appends a new record
{
		String data=name+"#"+Score_Data;
		byte bytearr[]=data.getBytes();		
		try {
			rs.addRecord(bytearr, 0, bytearr.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
}
public void saveData(String name,String Score_Data,int position)//to save the data after the game is over
{
		String data=name+"#"+Score_Data;
		byte bytearr[]=data.getBytes();
		
		try {
			rs.setRecord(position, bytearr, 0, bytearr.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
}
public My_record loadData(int position)//to load the data
{
	My_record my_record= new My_record();
	try {
		byte bytearr[]=rs.getRecord(position);
		String myData=new String(bytearr);		
		// Splits at the first #; on any failure the record is returned with whatever fields were
		// set before it.
		my_record.name=myData.substring(0,myData.indexOf("#"));
		my_record.Score=Double.parseDouble(myData.substring(myData.indexOf("#")+1));
			
	} catch (Exception e) {
		e.printStackTrace();
	}
	return my_record;
}

public int getSoundSetting()
{
	// Returns 0 when the record cannot be read or parsed.
	int status=0;
	try {
		byte bytearr[]=rs.getRecord(Sound_Key);
		String myData=new String(bytearr);
		status=Integer.parseInt(myData.substring(myData.indexOf("#")+1));
		
	} catch (Exception e) {
		e.printStackTrace();
	}
	return status;
}

}
