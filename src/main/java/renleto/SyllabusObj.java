package renleto;

import java.util.List;

public class SyllabusObj {
	
	public List dist_subindxlst=null;
	public String subname;
	public String teacherName;
	public int covered_count;
	public int tot_count;
	
	/**
	 * Package-private, so only code in renleto can create instances.
	 */
	SyllabusObj()
	{

	}
}
