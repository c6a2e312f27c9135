/*
 * Implements an LSC model as a UML package that loads UML profiles into a static cache keyed by
 * package name, builds collaborations, generalizations, realizations and associations among its
 * packaged elements by name, looks up collaborations, interactions and enumerations, and saves
 * itself with its stereotype applications to a file. getProfile fills profileMap lazily, and
 * applyProfile first fills it for every package in LSCProfileGenerator's list and then applies
 * each cached profile. The constructor applies profiles only while the static isFirst flag is true
 * and clears it, so just one instance built after a caller sets it gets them. RESOURCE_SET,
 * outputResource and profileMap are static and shared by all instances.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCModel;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCModelGenerated;
import il.ac.lorvitro.cs.common.lsc.generator.LSCProfileGenerator;
import il.ac.lorvitro.cs.common.uml2.UML2AdvancedOperations;
import il.ac.lorvitro.cs.common.uml2.UML2BasicOperations;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Collaboration;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.util.UMLUtil;

public class LSCModelImpl extends LSCModelGenerated implements LSCModel
{
	/**
	 * Kept for callers; save takes its own File argument and does not read this field.
	 */
	private String filePath;
	
	public String getFilePath() {
		return filePath;
	}
	
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	// A ResourceSet is a container for all UML elements of a model
	protected final static ResourceSet RESOURCE_SET  = new ResourceSetImpl();
	
	/**
	 * Starts false, so construction applies no profiles unless a caller sets this true beforehand.
	 */
	public static boolean isFirst = false;
	
	
	/**
	 * Entries are added by getProfile and initProfileMap; a null load result is cached as null, so
	 * the next getProfile call for that name loads again.
	 */
	public static HashMap<String, Profile> profileMap = new HashMap<String, Profile>();
	
	/**
	 * Get the profile of the given package from the profiles folder, loading it on first use
	 * 
	 * @param packageName
	 * @return
	 */
	public static Profile getProfile(String packageName)
	{
		Profile profile = profileMap.get(packageName);
		// A hit returns the cached profile without touching resources; each miss repeats the
		// factory and pathmap registration before loading.
		if(profile == null) {
			UML2BasicOperations.registerResourceFactories();
			UML2BasicOperations.registerPathmaps(null);
			UML2AdvancedOperations.createModel("name");
			// For a profile name P the URI becomes
			// platform:/playgoResource/resources/profiles/P.profile.uml; the cast assumes the
			// loaded object is a Profile.
			profile = (Profile) UML2BasicOperations.load(
					URI.createURI("platform:/playgoResource")
					.appendSegment("resources")
					.appendSegment("profiles")
					.appendSegment(LSCProfileGenerator.getProfileName(packageName))
					.appendFileExtension("profile.uml"));
			profileMap.put(packageName, profile);
		}
		return profile;
	}
	
	public LSCModelImpl() {
		if(isFirst) {
		isFirst = false;
		//get profiles and apply them to the model
		 applyProfile();
		}
	}
	
	@Override
	public void applyProfile() 
	{
		initProfileMap();
		// Applies every cached profile, including any cached under names outside the generator's
		// list.
		for(Profile profile: profileMap.values())
			applyProfile(profile);
	}
	
	public void initProfileMap() {
		LSCProfileGenerator profileGenerator = new LSCProfileGenerator();
		
		// Cached profiles are reused, so only package names not yet loaded cause a load.
		for (String pack: profileGenerator.lscPackageList) {
			profileMap.put(pack, getProfile(pack));
		}
		
	}
	
	public LSCCollaboration createLSCCollaboration() {
		// The new collaboration takes the model's own name, not a caller-supplied one, and gets a
		// fresh unique LSC id.
		LSCCollaboration lscCollaboration =  (LSCCollaboration) createPackagedElement(name, UMLPackage.eINSTANCE.getCollaboration());
		lscCollaboration.setLscId(Utils.createUniqueID());
		return lscCollaboration;
	}
	
	public LSCCollaboration createLSCCollaboration(String collaborationName) {
		LSCCollaboration lscCollaboration =  (LSCCollaboration) createPackagedElement(collaborationName, UMLPackage.eINSTANCE.getCollaboration());
		lscCollaboration.setLscId(Utils.createUniqueID());
		return lscCollaboration;
	}
	
	/**
	 * The copy keeps the source's name but receives a new id; each source interaction is passed to
	 * the copy's createSuch.
	 */
	public LSCCollaboration createSuch(LSCCollaboration collaboration) {
		LSCCollaboration newCollaboration = createLSCCollaboration(collaboration.getName());
		
		for(LSCInteraction interaction : collaboration.getAllInteractions())
			newCollaboration.createSuch(interaction);
		
		return newCollaboration;
	}
	
	/**
	 * Overwritten by each save, so it holds the resource of the most recent save from any
	 * instance.
	 */
	public static Resource outputResource = null;
	
	public void save(File file)
	{
		 FileOutputStream os = null;
		 
		try {
		outputResource = RESOURCE_SET.createResource(URI.createFileURI(file.getCanonicalPath()));
		  // Save all Elements, Relationships, Associations, ...
		  EList contents = outputResource.getContents();
		  // Adding the model as a root puts its whole containment tree into the resource.
		  contents.add(this);
		  
		  //iterate over all elements and add their stereotype applications to the output resource
		  Iterator<EObject> iter = UMLUtil.getAllContents(this, true, false);
		  while(iter.hasNext()) {
			  EObject o = iter.next();
			  
			  if(o instanceof Element) {
				  // Stereotype applications are separate objects outside the element tree; adding
				  // them as roots keeps applied stereotypes in the saved file.
				  contents.addAll(((Element)o).getStereotypeApplications());
			  }
		  }
		  
		  // Any failure is thrown on to the caller as a RuntimeException.
		  os = new FileOutputStream(file);
		  outputResource.save(os , null);
		  os.close();
		  
		} catch (Exception  e) {
		  // Any failure, including resolving the canonical path, reaches the caller wrapped with
		  // the file in the message.
		  throw new RuntimeException("Cannot save " + file, e);
		} finally {
		  // Closes the stream when saving throws; a failing close is only printed, so the original
		  // exception still propagates.
		  if (os != null) {
			  try {
				  os.close();
			  } catch (IOException ce) {
				  ce.printStackTrace();
			  }
		  }
		}
	}
	
    public Generalization createGeneralization(String extendingClassName, String extendedClassName) {
    	
    	// Both names are looked up among packaged elements; a name that is not a Classifier fails
    	// the cast, and an unknown extending name leaves a null receiver.
    	Classifier extendingClass = (Classifier)getPackagedElement(extendingClassName);

    	Classifier genClass = (Classifier) getPackagedElement(extendedClassName);

        return extendingClass.createGeneralization(genClass);
    }

    public Realization createRealization(String clientClassName, String supplierClassName) {
		// Finds or creates, case-sensitively, a Realization named after the client, so
		// createRealization("A","I") then ("A","J") both return the same Realization named A.
		Realization realization = (Realization) this
				.getPackagedElement(
						clientClassName,
						false,
						UMLPackage.eINSTANCE.getRealization(), true);
		
		realization.getClients().add(getPackagedElement(clientClassName));
		realization.getSuppliers().add(getPackagedElement(supplierClassName));
		
		return realization;
    }
    
	public Association createAssociation(String name, String srcClassName, String dstClassName) 
	{
		// Finds or creates the association by name; repeating a name adds two further ends to the
		// existing association.
		Association association = (Association) this
				.getPackagedElement(name,
						false,
						UMLPackage.eINSTANCE
						.getAssociation(),true);
		
	
				association.createOwnedEnd(srcClassName,
						(Type) getPackagedElement(srcClassName));

				association.createOwnedEnd(dstClassName,
						(Type) getPackagedElement(dstClassName));
		return association;
	}
	
	
	public LSCInteraction getInteractionByName(String name) {
		// A null name returns null at once; otherwise the first match in packaged-element order
		// wins, and every Collaboration is cast to LSCCollaboration.
		if(name == null)
			return null;
		for(Iterator<PackageableElement> i=this.getPackagedElements().iterator(); i.hasNext();) {
			PackageableElement p = i.next();
			if(p instanceof Collaboration) {
				LSCCollaboration c = (LSCCollaboration)p;
				LSCInteraction interaction = c.getInteractionByName(name);
				if(interaction != null) 
					return interaction;
			}
		}
		return null;
	}
	
	public List<LSCInteraction> getAllInteractions() {
		List<LSCInteraction> allInteractions = new ArrayList<LSCInteraction>();
		for(Iterator<PackageableElement> i=this.getPackagedElements().iterator(); i.hasNext();) {
			PackageableElement p = i.next();
			if(p instanceof Collaboration) {
				LSCCollaboration c = (LSCCollaboration)p;
				// Collects owned behaviors that are LSCInteractions, collaboration by
				// collaboration; the list is new on each call and empty when none exist.
				for(Iterator<Behavior> j=c.getOwnedBehaviors().iterator(); j.hasNext();) {
					Behavior b = j.next();
					if(b instanceof LSCInteraction)
						allInteractions.add((LSCInteraction)b);
				}
			}
		}
		return allInteractions;
	}
	
	
	public List<LSCCollaboration> getAllCollaborations() {
		List<LSCCollaboration> allCollaborations = new ArrayList<LSCCollaboration>();
		for(Iterator<PackageableElement> i=this.getPackagedElements().iterator(); i.hasNext();) {
			PackageableElement p = i.next();
			if(p instanceof Collaboration) {
				LSCCollaboration c = (LSCCollaboration)p;
					allCollaborations.add(c);
			}
		}
		return allCollaborations;
	}
	
	/**
	 * @param enumName
	 * @return the packaged enumeration with the given name, or null
	 */
	public Enumeration getModelEnum(String enumName) {
		PackageableElement p;
		for(Iterator<PackageableElement> i=this.getPackagedElements().iterator(); i.hasNext();) {
			p = i.next();
			// Names compare case-sensitively; an unnamed enumeration reached before a match throws
			// on getName().
			if(p instanceof Enumeration && p.getName().equals(enumName)) {
				return (Enumeration) p;
			}
		}
		return null;
	}
	
	/**
	 * @param lscId
	 * @return the collaboration whose LSC id matches ignoring case, or null
	 */
	public LSCCollaboration getLSCCollaborationById(String lscId) {
		for (Iterator iterator = getAllCollaborations().iterator(); iterator
				.hasNext();) {
			LSCCollaboration collaboration = (LSCCollaboration) iterator.next();
			// Case is ignored, so "abc" matches "ABC"; a null lscId matches nothing and the method
			// returns null.
			if (collaboration.getLscId().equalsIgnoreCase(lscId)) {
				return collaboration;
			}
		}
		return null;
	}
    
}
