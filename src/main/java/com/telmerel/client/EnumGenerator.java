/*
 * Generates Java enum source files from enum definitions stored in the database, plus one
 * EnumDataSourceInit class that registers the generated enums. exec resolves the project alias and
 * package, computes the output directory, looks up the project, its enums and each enum's entries
 * through DBContext, and calls generate once per enum that has entries. generate relies on
 * outputBaseDir, which only exec sets, so it is meant to run from exec. main calls the inherited
 * start before exec.
 */
package com.telmerel.client;

import com.base.util.StringUtils;
import com.data.access.common.Utils;
import com.data.access.inter.IExpression;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysEntry;
import com.telmerel.domain.SysEnum;
import com.telmerel.domain.SysProject;
import com.telmerel.enums.ValueType;
import com.netty.web.server.common.Consts;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class EnumGenerator extends ClientStartup{
	/**
	 * Base location passed with the package name to Utils.buildPackageOutputDir; the
	 * three-argument constructor replaces it.
	 */
	String output = "$ProjectDir";
	String packageName;
	String projectAlias;
	/**
	 * Directory every generated file is written to; it stays null until exec computes it.
	 */
	String outputBaseDir;
	
	/**
	 * Alias and package can then come from the "project" and "enumPackage" system properties read
	 * in exec.
	 */
	public EnumGenerator(){
		
	}
	
	public EnumGenerator(String projectAlias,String outputPath, String packageName){
		this.projectAlias = projectAlias;
		this.output = outputPath;
		this.packageName = packageName;
	}
	
	/**
	 * Writes the Java source of one enum type, built from its entries, into the output directory.
	 */
	public void generate(SysEnum sysEnum,List<SysEntry> entrys) throws IOException{
		// The alias with its first letter upper-cased names both the generated type and its file,
		// e.g. alias "orderStatus" gives OrderStatus in OrderStatus.java.
		String enumTypeName = Utils.firstUpper(sysEnum.getAlias());
		StringBuilder sb = new StringBuilder();
		
		sb.append(String.format("package %s;",this.packageName));
		sb.append(Consts.newLine);
		sb.append(Consts.newLine);
		sb.append("import com.web.inter.IEnumDataSource;");
		sb.append(Consts.newLine);
		
		// The stored value type decides how each constant's value literal is written and, through
		// getExt(), the type name used for innerValue, the constructor parameter and the
		// getItemByValue argument.
		ValueType valueType = ValueType.getItemByValue(sysEnum.getValueType());
		
		sb.append(String.format("/**%s",Consts.newLine));
		sb.append(String.format(" *%s%s",sysEnum.getName(),Consts.newLine));
		sb.append(String.format(" */%s",Consts.newLine));
		sb.append(String.format("public enum %s implements IEnumDataSource{%s",enumTypeName,Consts.newLine));
		sb.append(Consts.newLine);
		
		for(SysEntry item:entrys){
			sb.append(Consts.newLine);
			
			sb.append(String.format("\t/**%s",Consts.newLine));
			sb.append(String.format("\t *%s%s",item.getName(),Consts.newLine));
			sb.append(String.format("\t */%s",Consts.newLine));
			
			// Dots in entry names become underscores so they form valid identifiers, e.g.
			// "pay.done" becomes pay_done; String values are quoted, Long values get an L suffix,
			// and any other type is written raw. A null ext becomes the literal null, otherwise it
			// is quoted.
			if(ValueType.String == valueType)
				sb.append(String.format("\t%s(\"%s\",\"%s\",%s)", item.getEntryName().replaceAll("\\.", "_"),item.getValue(),item.getName(),
						(item.getExt()==null?"null":"\""+item.getExt()+"\"")));
			else if(ValueType.Long == valueType)
				sb.append(String.format("\t%s(%sL,\"%s\",%s)", item.getEntryName().replaceAll("\\.", "_"),item.getValue(),item.getName(),
						(item.getExt()==null?"null":"\""+item.getExt()+"\"")));
			else
				sb.append(String.format("\t%s(%s,\"%s\",%s)", item.getEntryName().replaceAll("\\.", "_"),item.getValue(),item.getName(),
						(item.getExt()==null?"null":"\""+item.getExt()+"\"")));
			
			// The entry identical to the list's last element closes the constant list with a
			// semicolon and every other entry gets a comma; for entries A, B, C this gives
			// "A(...),", "B(...),", "C(...);".
			if(entrys.get(entrys.size() - 1) == item)
				sb.append(String.format(";%s",Consts.newLine));
			else
				sb.append(String.format(",%s",Consts.newLine));
		}
		
		sb.append(Consts.newLine);
		
		sb.append(String.format("\tprivate String value;%s",Consts.newLine));
		sb.append(String.format("\tprivate String displayName;%s",Consts.newLine));
		sb.append(String.format("\tprivate %s innerValue;%s",valueType.getExt(),Consts.newLine));
		sb.append(String.format("\tprivate String ext;%s",Consts.newLine));
		
		sb.append(Consts.newLine);
		
		sb.append(String.format("\tpublic %s getInnerValue() {%s",valueType.getExt(),Consts.newLine));
		sb.append(String.format("\t\treturn innerValue;%s",Consts.newLine));
		sb.append(String.format("\t}%s",Consts.newLine));
		
		sb.append(Consts.newLine);	
		
		sb.append(String.format("\tpublic String getExt() {%s",Consts.newLine));
		sb.append(String.format("\t\treturn ext;%s",Consts.newLine));
		sb.append(String.format("\t}%s",Consts.newLine));
		
		sb.append(Consts.newLine);
		
		sb.append(String.format("\tprivate %s(%s innerValue,String _displayName,String _ext){%s",Utils.firstUpper(sysEnum.getAlias())
				,valueType.getExt(),Consts.newLine));
		
		sb.append(String.format("\t\tthis.innerValue = innerValue;%s",Consts.newLine));
		
		// value always holds the string form: a String inner value is used as is, other types go
		// through the type's static toString, e.g. Long.toString(innerValue).
		if(valueType == ValueType.String)
			sb.append(String.format("\t\tthis.value = innerValue;%s",Consts.newLine));	
		else
			sb.append(String.format("\t\tthis.value = %s.toString(innerValue);%s",valueType.getExt(),Consts.newLine));
		
		sb.append(String.format("\t\tthis.displayName = _displayName;%s",Consts.newLine));
		sb.append(String.format("\t\tthis.ext = _ext;%s",Consts.newLine));
		sb.append(String.format("\t}%s",Consts.newLine));
		
		sb.append(Consts.newLine);
		
		sb.append(String.format("\t@Override%s",Consts.newLine));
		sb.append(String.format("\tpublic String value() {%s",Consts.newLine));
		sb.append(String.format("\t\treturn this.value;%s",Consts.newLine));
		sb.append(String.format("\t}%s",Consts.newLine));
		
		sb.append(Consts.newLine);
		
		sb.append(String.format("\t@Override%s",Consts.newLine));
		sb.append(String.format("\tpublic String displayName() {%s",Consts.newLine));
		sb.append(String.format("\t\treturn this.displayName;%s",Consts.newLine));
		sb.append(String.format("\t}%s",Consts.newLine));
		
		sb.append(Consts.newLine);
		
		// The generated lookup scans values() in declaration order, returns the first constant
		// whose inner value equals the argument, and returns null when none does.
		sb.append(String.format("\tpublic static %s getItemByValue(%s value) {%s",enumTypeName,valueType.getExt(),Consts.newLine));
		sb.append(String.format("\t\t%s [] items = %s.values();%s",enumTypeName,enumTypeName,Consts.newLine));
		sb.append(String.format("\t\tfor(%s item :  items){%s",enumTypeName,Consts.newLine));
		sb.append(String.format("\t\t\tif(item.getInnerValue().equals(value)){%s",Consts.newLine));
		sb.append(String.format("\t\t\t\treturn item;%s",Consts.newLine));
		sb.append(String.format("\t\t\t}%s",Consts.newLine));
		sb.append(String.format("\t\t}%s",Consts.newLine));
		sb.append(String.format("\t\treturn null;%s",Consts.newLine));
		sb.append(String.format("\t}%s",Consts.newLine));
		
		sb.append(String.format("}%s",Consts.newLine));
		
		// Opened with append false, so an existing file of the same name is overwritten.
		FileWriter fw = new FileWriter(String.format(this.outputBaseDir +"/%s.java", Utils.firstUpper(sysEnum.getAlias())), false);
		BufferedWriter buffer = new BufferedWriter(fw);
		try {
			buffer.write(sb.toString());
		} finally {
			buffer.close();
		}
		fw.close();
	}
	
	/**
	 * Generates all enums of the project plus the EnumDataSourceInit class that registers them.
	 */
	public void exec() throws IOException{
		// Non-empty system properties take precedence over the values given to the constructor.
		String projectAlias = System.getProperty("project");
		String enumPackage = System.getProperty("enumPackage");
		
		if(StringUtils.isEmpty(projectAlias) == false)
			this.projectAlias = projectAlias;
		if(StringUtils.isEmpty(enumPackage) == false)
			this.packageName = enumPackage;
		
		this.outputBaseDir = Utils.buildPackageOutputDir(output, packageName);
		
		if(Utils.isEmpty(this.projectAlias)){
			System.err.println("项目别名不可能为空！");
			
			return;
		}
			
		// Only the first project matching the alias is used; when none exists the method prints an
		// error and stops without writing any file.
		IExpression filter = DBContext.DataObjects.SysProject.projectAlias.eqValue(this.projectAlias);
    	List<SysProject> projects = DBContext.SysProject.selectList(filter);
    	
    	if(projects == null || projects.size() == 0){
    		System.err.println("发布项目未找到！");
    		
    		return;
    	}
    	
    	filter = DBContext.DataObjects.SysEnum.projectId.eqValue(projects.get(0).getProjectId());
    	List<SysEnum> enums = DBContext.SysEnum.selectList(filter);
    	
    	if(enums == null || enums.size() == 0){
    		System.err.println(String.format("项目【%s】的举枚列表为空！", this.projectAlias));
    		
    		return;
    	}
    	
    	StringBuilder sb = new StringBuilder();
 		
 		sb.append(String.format("package %s;",this.packageName));
 		sb.append(Consts.newLine);
 		sb.append(Consts.newLine);
 		sb.append("import com.web.base.EnumDataSource;");
 		sb.append(Consts.newLine);
 		sb.append(String.format("/**%s * 枚举数据源初始化%s */%spublic class EnumDataSourceInit{%s",Consts.newLine,Consts.newLine,Consts.newLine,Consts.newLine));
 		sb.append(Consts.newLine);
 		sb.append(String.format("\tstatic{%s",Consts.newLine));
    	
    	List<SysEntry> entrys = null;
    	// Enums without entries are skipped entirely: no enum file is written and no registration
    	// line is added, so EnumDataSourceInit only references generated types.
    	for(SysEnum en : enums){
    		entrys = DBContext.SysEntry.selectList(DBContext.DataObjects.SysEntry.enumId.eqValue(en.getEnumId()));
    		
    		if(entrys == null || entrys.size() == 0){
    			continue;
    		}
    		
    		// Registers each generated type under its raw alias as key, passing all of its
    		// constants.
    		sb.append(String.format("\t\tEnumDataSource.addDataSource(\"%s\",%s.values());%s",en.getAlias(), Utils.firstUpper(en.getAlias()),
    				Consts.newLine));
    		
    		this.generate(en, entrys);
    	}
    	
    	sb.append(Consts.newLine);
 		sb.append(String.format("\t}%s",Consts.newLine));
 		sb.append(Consts.newLine);
 		sb.append(String.format("}%s",Consts.newLine));
 		
 		// Written after every enum file; an IOException from generate ends exec before this point,
 		// so no init class is written then.
 		FileWriter fw = new FileWriter(String.format(this.outputBaseDir +"/%s.java", "EnumDataSourceInit"), false);
		BufferedWriter buffer = new BufferedWriter(fw);
		try {
			buffer.write(sb.toString());
		} finally {
			buffer.close();
		}
		fw.close();
 		
		System.err.println("举枚代码生成成功！");
	}
	
	public static void main(String[] args) throws IOException {
		EnumGenerator enumGenerator = new EnumGenerator();
		// start runs before exec, which then reads system properties and queries DBContext.
		enumGenerator.start(args);
		enumGenerator.exec();
	}

}
