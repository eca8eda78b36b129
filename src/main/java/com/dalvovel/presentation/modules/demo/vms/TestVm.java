/*
 * Standalone class whose main method prints a fixed line to standard output.
 */
package com.dalvovel.presentation.modules.demo.vms;

public class TestVm{

	public static void main(String[] args){
		System.out.println("test");
	}
}
