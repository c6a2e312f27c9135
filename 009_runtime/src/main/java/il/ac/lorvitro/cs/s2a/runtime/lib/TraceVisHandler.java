package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TraceVisHandler {

    private static final boolean printDebug = false;
    private static final int ENV_MESSAGE_ID = 777;

    private static TraceVisHandler singleton = null;

    /**
     * flag that determined wether the trace visualizer is on or not
     */
    private static boolean traceVisEnabled = false;
    /**
     * xml file for trace visualizer
     */
    private static String traceVisXMLFile = "";


    /**
     * Static and kept between notify calls: the state sets saved by the last env-only notify, used
     * for the next env sync point. They start empty, so the first env sync point has empty tables.
     */
    private static MSDMethodSet lastMonitoringEnabled = new MSDMethodSet();
    private static MSDMethodSet lastExecutingEnabled = new MSDMethodSet();
    private static MSDMethodSet lastColdViolation = new MSDMethodSet();
    private static MSDMethodSet lastHotViolation = new MSDMethodSet();


    Document doc = null; //xml DOM document
    private Element rootElement = null; //eventTrace element
    private int syncPointIndex = 1;


    //Singleton
    private TraceVisHandler() {

        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder;
            docBuilder = docFactory.newDocumentBuilder();
            doc = docBuilder.newDocument();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }


        rootElement = doc.createElement("EventTrace");
        rootElement.setAttribute("style", "playgo");
        doc.appendChild(rootElement);
    }


    public static TraceVisHandler getSingleton() {
        // Properties are reread from disk on every call, not only when the singleton is first
        // built, so the enabled flag and output path follow the file as it is now. The instance
        // and its document are still created once and shared by all callers.
        init();

        if (singleton == null) {
            singleton = new TraceVisHandler();
        }

        return singleton;
    }

    private static void init() {

        Properties properties = new Properties();
        String file = AdditionalInfo.getRuntimePropertiesPath();
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                properties.load(in);
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing file or key leaves the property null, and parseBoolean(null) is false. Tracing
        // is therefore off unless the key is present and reads "true", in any letter case.
        traceVisEnabled = Boolean.parseBoolean(properties.getProperty("runtimeTraceVisEnabled"));
        traceVisXMLFile = properties.getProperty("runtimeTraceVisXMLFile");
    }


    /**
     * write the xml document to the disk
     */
    public void finalizeXML() {
        // When tracing is disabled this returns at once, and notify returns before reaching it, so
        // nothing is written to disk.
        if (!traceVisEnabled)
            return;

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer;

        try {
            transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
            // The key is namespace-qualified, so a transformer that does not recognise it need not
            // reject it. The JDK's built-in transformer uses it to indent by 2 spaces.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            DOMSource source = new DOMSource(doc);
            // The whole document is serialised on each call and the file is overwritten, so it
            // holds the full trace up to the latest sync point.
            StreamResult result = new StreamResult(new File(traceVisXMLFile));
            transformer.transform(source, result);

        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
            return;
        } catch (TransformerException e) {
            e.printStackTrace();
            return;
        }

        System.out.println("--- TraceVis (updated " + traceVisXMLFile + ")");

    }

    /**
     * notify TraceVis about updates to the play state sets
     */
    public void notify(MSDMethodSet monitoringEnabled, MSDMethodSet executingEnabled, MSDMethodSet coldViolation, MSDMethodSet hotViolation, MSDMethod theChosenOne, MSDMethod envMeth) {

        if (!traceVisEnabled)
            return;

        // Nothing to record when all four sets are empty, there is no chosen event, and there is
        // either no env event or one whose messageID equals ENV_MESSAGE_ID. An env event with that
        // ID still reaches the env-only branch below if any set is nonempty.
        if (monitoringEnabled.isEmpty() && executingEnabled.isEmpty() && coldViolation.isEmpty() && hotViolation.isEmpty() && theChosenOne == null && (envMeth == null || envMeth.messageID == ENV_MESSAGE_ID)) {
            return;
        }


        //in case, there are only env events chosen for execution, we should build the dependency table and the hierarchy table
        if (theChosenOne == null && envMeth != null) {

            //new sync point element SYNC
            Element syncPointElement = createNextSyncPointElement();

            //env event SYNC-Event
            createEnvEventElement(envMeth, syncPointElement);

            //split by hierarchy and enabling and watch and cuts SYNC-Interrupt, SYNC-Block, SYNC-Cancel, SYNC-Watch
            //build the dependency table in the xml file
            buildDependencyTableAndHierarchyTable(lastMonitoringEnabled, lastExecutingEnabled, lastColdViolation, lastHotViolation, syncPointElement);

            // The sync point above was built from the sets saved by the previous call, which is
            // the state before this env event. The current sets are saved only after that, for the
            // next env sync point. Swapping the order would attach the new state to this env
            // event. The sets are kept as given, not copied.
            lastMonitoringEnabled = monitoringEnabled;
            lastExecutingEnabled = executingEnabled;
            lastColdViolation = coldViolation;
            lastHotViolation = hotViolation;

            return;
        }


        //in case, there is a chosen event and there is an env event, we should build use two sync elements
        //the first will be built to hold the env event with dependency table, hierarchy table
        //the second will be built to hold the MSD event that occurred with dependency table, hierarchy table
        if (theChosenOne != null && envMeth != null) {

            //new sync point element SYNC
            Element syncPointElement = createNextSyncPointElement();

            //env event SYNC-Event
            createEnvEventElement(envMeth, syncPointElement);

            //split by hierarchy and enabling and watch and cuts SYNC-Interrupt, SYNC-Block, SYNC-Cancel, SYNC-Watch
            //build the dependency table in the xml file
            buildDependencyTableAndHierarchyTable(lastMonitoringEnabled, lastExecutingEnabled, lastColdViolation, lastHotViolation, syncPointElement);


            //new sync point element SYNC
            Element secondSyncPointElement = createNextSyncPointElement();

            //create event element that occurred SYNC-Event
            createEventElement(theChosenOne, secondSyncPointElement);

            //build the dependency table in the xml file
            buildDependencyTableAndHierarchyTable(monitoringEnabled, executingEnabled, coldViolation, hotViolation, secondSyncPointElement);

            //need to clean all event information after we use it
            lastMonitoringEnabled = new MSDMethodSet();
            // Together with the line above, this empties the saved state once the env sync point
            // has used it. A later env-only call then writes empty tables instead of repeating
            // these sets.
            lastExecutingEnabled = new MSDMethodSet();
            lastColdViolation = new MSDMethodSet();
            lastHotViolation = new MSDMethodSet();

            return;
        }

        //in case there is only an MSD chosen event (without envMeth)
        if (theChosenOne != null && envMeth == null) {

            //new sync point element SYNC
            Element syncPointElement = createNextSyncPointElement();

            //create event element that occurred SYNC-Event
            createEventElement(theChosenOne, syncPointElement);

            //build the dependency table in the xml file
            buildDependencyTableAndHierarchyTable(monitoringEnabled, executingEnabled, coldViolation, hotViolation, syncPointElement);

            // This branch leaves the saved sets untouched, so a later env-only call still draws on
            // whatever the last env-only call stored.
            return;
        }

        //in case there is no chosen event (impossible)
        if (theChosenOne == null && envMeth == null) {
            // Reached only when no event is given but at least one set is nonempty; the all-empty
            // case already returned above.
            throw new RuntimeException("VisTrace illegal state: No Event Occurred...");
        }


    }

    /**
     * Both tables come from one hierarchy map so they agree with each other. The whole document is
     * written to disk after every sync point. In the branch with both an env event and a chosen
     * event, the file is therefore written twice per notify. Each write also grows with the length
     * of the trace.
     */
    private void buildDependencyTableAndHierarchyTable(MSDMethodSet monitoringEnabled, MSDMethodSet executingEnabled, MSDMethodSet coldViolation, MSDMethodSet hotViolation, Element syncPointElement) {

        //create the hierarchy map with all the updated information
        Map<TraceVisMSDMethod, Map<Integer, MSDMethodSet>> hierarchyMap = createHierarchyMap(monitoringEnabled, executingEnabled, coldViolation, hotViolation);

        //build the dependency table SYNC-Request
        createDependencyTableElement(hierarchyMap, monitoringEnabled, executingEnabled, coldViolation, hotViolation, syncPointElement);

        //build the hierarchy table in the XML file
        createHierarchyTableElement(hierarchyMap, syncPointElement);

        //write the changes to the disk
        finalizeXML();
    }

    /**
     * this method adds a new sync point to the document. it will be used by the dependency table and the hierarchy table
     * and the chosen for execution event (if exists)
     */
    private Element createNextSyncPointElement() {
        // Sync point numbers start at 1 and go up by one per element, in call order.
        // syncPointIndex only ever increases, so no number is reused within the document.
        Element syncPointElement = doc.createElement("syncpoint"); //SYNC
        syncPointElement.setAttribute("number", "" + syncPointIndex);
        rootElement.appendChild(syncPointElement);
        syncPointIndex++;
        return syncPointElement;
    }

    /**
     * create an element of the event that happened and add it to the sync point
     */
    private void createEventElement(MSDMethod theChosenOne, Element syncPointElement) {
        Element eventElement = doc.createElement("event"); //SYNC-Event
        fillXMLElementWithEventInfo(theChosenOne, eventElement);
        eventElement.setAttribute("type", "Event");
        syncPointElement.appendChild(eventElement);
    }

    /**
     * create an element of the env event that happened
     */
    private void createEnvEventElement(MSDMethod envMeth, Element syncPointElement) {
        // Marked with envEvent so that an env sync point can be told apart from one for a chosen
        // event, which otherwise has the same event element shape.
        Element eventElement = doc.createElement("event"); //SYNC-Event
        fillXMLElementWithEventInfo(envMeth, eventElement);
        eventElement.setAttribute("type", "Event");
        //indicate that in this sync point, there is an env event
        eventElement.setAttribute("envEvent", "True");
        syncPointElement.appendChild(eventElement);
    }


    /**
     * this method add the entire dependency table to the xml.
     */
    private void createDependencyTableElement(Map<TraceVisMSDMethod, Map<Integer, MSDMethodSet>> hierarchyMap, MSDMethodSet monitoringEnabled, MSDMethodSet executingEnabled, MSDMethodSet coldViolation, MSDMethodSet hotViolation, Element syncPointElement) {
        Element dependencyTableElement = doc.createElement("dependencyTbl");

        /*** while loop on the executing enabled events set
         *   this loop is on each event in stage of executing enabled
         *   ***/
        Iterator<MSDMethod> executingIterator = executingEnabled.iterator();
        while (executingIterator.hasNext()) {

            //SYNC-Request(+)
            TraceVisMSDMethod currentExecutingMethod = new TraceVisMSDMethod(executingIterator.next());
            Element requestElement = doc.createElement("request"); //request
            Element bthreadElement = doc.createElement("bthread"); //bthread
            fillXMLElementWithLSCInfo(currentExecutingMethod, bthreadElement); //bthread
            requestElement.appendChild(bthreadElement); //request

            Element eventElement = doc.createElement("event");
            fillXMLElementWithEventInfo(currentExecutingMethod, eventElement); //event
            eventElement.setAttribute("type", "Event"); //event
            requestElement.appendChild(eventElement); //request


            /*** while loop on the monitoring(watch) enabled events set
             *   this loop is on each event in stage of monitoring(watch) enabled
             *   ***/
            Iterator<MSDMethod> monitoringIterator = monitoringEnabled.iterator();
            while (monitoringIterator.hasNext()) {

                //SYNC-Watch
                TraceVisMSDMethod currentMonitoringMethod = new TraceVisMSDMethod(monitoringIterator.next());

                //event is same as in executing and thus a watched event
                if (currentMonitoringMethod.messageID == currentExecutingMethod.messageID) {

                    // Matching is on messageID alone. Monitored events from any LSC copy,
                    // including the requesting one, are listed as watchers of this request.
                    Element watchElement = doc.createElement("watch"); //watch
                    Element bthreadInnerElement = doc.createElement("bthread"); //watch
                    fillXMLElementWithLSCInfo(currentMonitoringMethod, bthreadInnerElement); //watch
                    watchElement.appendChild(bthreadInnerElement); //watch

                    Element subfilterElement = doc.createElement("filter"); //filter
                    fillXMLElementWithEventInfo(currentMonitoringMethod, subfilterElement); //filter
                    subfilterElement.setAttribute("type", "Event"); //filter
                    watchElement.appendChild(subfilterElement); //watch
                    requestElement.appendChild(watchElement); //request
                }
            }


            /*** while loop on the hierarchy map:
             *   this loop is on each lsc copy in the enabled or violation states
             *   for each lsc copy, if there is an event to interrupt == it was the parent in the hierarchy
             *   then, make the dependent event cancel/interrupted this event
             *   ***/
            Iterator<TraceVisMSDMethod> iterator = hierarchyMap.keySet().iterator();
            while (iterator.hasNext()) {
                TraceVisMSDMethod key = iterator.next();
                Map<Integer, MSDMethodSet> valueMap = hierarchyMap.get(key);

                //SYNC-Interrupt/Cancel
                //if event x is part of another lsc that interrupt this event
                if (!valueMap.get(3).isEmpty()) {

                    //go over the set of events to be canceled
                    //if current executing event is part of this set
                    //then add a dependency about canceling it
                    if (valueMap.get(3).contains(currentExecutingMethod)) {         //need to cancel

                        // The bthread named here is the key copy, whose cold-violation set (key 3)
                        // holds the requested event. It is not the requesting copy.
                        Element interruptElement = doc.createElement("interrupt"); //interrupt
                        Element bthreadElement2 = doc.createElement("bthread"); //bthread
                        fillXMLElementWithLSCInfo(key, bthreadElement2); //bthread
                        interruptElement.appendChild(bthreadElement2); //interrupt

                        Element filterElement = doc.createElement("filter"); //filter
                        filterElement.setAttribute("class", "EventSet"); //filter
                        // The id is the set's hashCode. The hierarchy table uses the same id for
                        // this set only when it has two or more events; a single event is written
                        // there with its own "E:" id.
                        filterElement.setAttribute("id", "" + valueMap.get(3).hashCode()); //filter
                        filterElement.setAttribute("name", "EventSet"); //filter
                        filterElement.setAttribute("type", "EventFilter"); //filter

                        Iterator<MSDMethod> interruptedIterator = valueMap.get(3).iterator();
                        while (interruptedIterator.hasNext()) {
                            MSDMethod currentInterruptedMethod = interruptedIterator.next();
                            Element subfilterElement = doc.createElement("sub-filter"); //sub-filter
                            fillXMLElementWithEventInfo(currentInterruptedMethod, subfilterElement); //sub-filter
                            subfilterElement.setAttribute("type", "Event"); //sub-filter
                            filterElement.appendChild(subfilterElement); //filter
                        }

                        interruptElement.appendChild(filterElement); //interrupt
                        requestElement.appendChild(interruptElement); //request
                    }
                }
            }

            /*** while loop on the hierarchy map:
             *   this loop is on each lsc copy in the enabled or violation states
             *   for each lsc copy, if there is an event to block == it was the parent in the hierarchy
             *   then, make the dependent event block this event
             *   ***/
            Iterator<TraceVisMSDMethod> iterator2 = hierarchyMap.keySet().iterator();
            while (iterator2.hasNext()) {
                TraceVisMSDMethod key = iterator2.next();
                Map<Integer, MSDMethodSet> valueMap = hierarchyMap.get(key);

                //SYNC-Block
                //if event x is part of another lsc that blocked by this event
                if (!valueMap.get(4).isEmpty()) {

                    //go over the set of events to be blocked
                    //if current executing event is part of this set
                    //then add a dependency about blocking it
                    if (valueMap.get(4).contains(currentExecutingMethod)) {    //need to be blocked

                        // The same as the interrupt case, but driven by the key copy's
                        // hot-violation set (key 4).
                        Element blockElement = doc.createElement("block"); //block
                        Element bthreadElement2 = doc.createElement("bthread"); //block
                        fillXMLElementWithLSCInfo(key, bthreadElement2); //block
                        blockElement.appendChild(bthreadElement2); //block

                        Element filterElement = doc.createElement("filter"); //filter
                        filterElement.setAttribute("class", "EventSet"); //filter
                        // The same id rule as for interrupt filters: it matches the hierarchy
                        // table's blocked element only for sets of two or more events.
                        filterElement.setAttribute("id", "" + valueMap.get(4).hashCode()); //filter
                        filterElement.setAttribute("name", "EventSet"); //filter
                        filterElement.setAttribute("type", "EventFilter"); //filter

                        Iterator<MSDMethod> blockedIterator = valueMap.get(4).iterator();
                        while (blockedIterator.hasNext()) { //sub-filter
                            MSDMethod currentBlockedMethod = blockedIterator.next();
                            Element subfilterElement = doc.createElement("sub-filter"); //sub-filter
                            fillXMLElementWithEventInfo(currentBlockedMethod, subfilterElement); //sub-filter
                            subfilterElement.setAttribute("type", "Event"); //sub-filter
                            filterElement.appendChild(subfilterElement); //filter
                        }

                        blockElement.appendChild(filterElement); //block
                        requestElement.appendChild(blockElement); //request
                    }
                }

            }
            // A request is appended even when it gets no watch, interrupt or block children.
            dependencyTableElement.appendChild(requestElement);

        }

        // An empty executing set still yields an empty dependencyTbl element in this sync point.
        syncPointElement.appendChild(dependencyTableElement);
    }


    /**
     * Create the hierarchy map where every lsc copy has:
     * 1. the requested (executing enabled) events set
     * 2. the watched events set
     * 3. the interrupted events set
     * 4. the blocked events set
     */
    private Map<TraceVisMSDMethod, Map<Integer, MSDMethodSet>> createHierarchyMap(MSDMethodSet monitoringEnabled, MSDMethodSet executingEnabled, MSDMethodSet coldViolation, MSDMethodSet hotViolation) {

        //separate to hierarchy:
        Map<TraceVisMSDMethod, Map<Integer, MSDMethodSet>> hierarchyMap = new HashMap<TraceVisMSDMethod, Map<Integer, MSDMethodSet>>();

        //add all lsc copies
        Iterator<MSDMethod> iterator = executingEnabled.iterator();
        // Any entry of any of the four sets registers its LSC copy. The key carries only LSCName
        // and LSCLiveCopyID; the other fields are blank. A repeated put for an equal key replaces
        // the empty map, which does no harm because every map is filled in the loop below.
        while (iterator.hasNext()) {
            MSDMethod msdMethod = iterator.next();
            //Blank TraceVisMSDMethod just with the info we need
            TraceVisMSDMethod cleanMSDMethod = new TraceVisMSDMethod(null, null, 0, null, "", msdMethod.LSCName, msdMethod.LSCLiveCopyID);
            hierarchyMap.put(cleanMSDMethod, new HashMap<Integer, MSDMethodSet>());
        }

        Iterator<MSDMethod> iterator2 = monitoringEnabled.iterator();
        while (iterator2.hasNext()) {
            MSDMethod msdMethod = iterator2.next();
            //Blank TraceVisMSDMethod just with the info we need
            TraceVisMSDMethod cleanMSDMethod = new TraceVisMSDMethod(null, null, 0, null, "", msdMethod.LSCName, msdMethod.LSCLiveCopyID);
            hierarchyMap.put(cleanMSDMethod, new HashMap<Integer, MSDMethodSet>());
        }


        Iterator<MSDMethod> iterator3 = coldViolation.iterator();
        while (iterator3.hasNext()) {
            MSDMethod msdMethod = iterator3.next();
            //Blank TraceVisMSDMethod just with the info we need
            TraceVisMSDMethod cleanMSDMethod = new TraceVisMSDMethod(null, null, 0, null, "", msdMethod.LSCName, msdMethod.LSCLiveCopyID);
            hierarchyMap.put(cleanMSDMethod, new HashMap<Integer, MSDMethodSet>());
        }

        Iterator<MSDMethod> iterator4 = hotViolation.iterator();
        while (iterator4.hasNext()) {
            MSDMethod msdMethod = iterator4.next();
            //Blank TraceVisMSDMethod just with the info we need
            TraceVisMSDMethod cleanMSDMethod = new TraceVisMSDMethod(null, null, 0, null, "", msdMethod.LSCName, msdMethod.LSCLiveCopyID);
            hierarchyMap.put(cleanMSDMethod, new HashMap<Integer, MSDMethodSet>());
        }

        //for each lsc copy, put the info we have
        Iterator<TraceVisMSDMethod> keyIterator = hierarchyMap.keySet().iterator();
        // Every key gets all four entries, 1 to 4, even when they are empty, so the get(1) to
        // get(4) calls in both table builders never return null. An event joins a copy's set when
        // its getFullLSCName equals the key's. Sets 3 and 4 come from cold and hot violations
        // respectively.
        while (keyIterator.hasNext()) {
            TraceVisMSDMethod key = keyIterator.next();

            Map<Integer, MSDMethodSet> valueMap = hierarchyMap.get(key);

            //Requested gracefully
            valueMap.put(1, new MSDMethodSet());
            Iterator<MSDMethod> executingIterator = executingEnabled.iterator();
            while (executingIterator.hasNext()) {
                MSDMethod currentExecutingMethod = executingIterator.next();
                if (key.getFullLSCName().equals(currentExecutingMethod.getFullLSCName()))
                    valueMap.get(1).add(currentExecutingMethod);
            }

            //Watched
            valueMap.put(2, new MSDMethodSet());
            Iterator<MSDMethod> monitoringEnabledIterator = monitoringEnabled.iterator();
            while (monitoringEnabledIterator.hasNext()) {
                MSDMethod currentMonitoringMethod = monitoringEnabledIterator.next();
                if (key.getFullLSCName().equals(currentMonitoringMethod.getFullLSCName()))
                    valueMap.get(2).add(currentMonitoringMethod);
            }

            //Interrupted
            valueMap.put(3, new MSDMethodSet());
            Iterator<MSDMethod> coldViolationIterator = coldViolation.iterator();
            while (coldViolationIterator.hasNext()) {
                MSDMethod currentColdMethod = coldViolationIterator.next();
                if (key.getFullLSCName().equals(currentColdMethod.getFullLSCName()))
                    valueMap.get(3).add(currentColdMethod);
            }

            //Blocked
            valueMap.put(4, new MSDMethodSet());
            Iterator<MSDMethod> hotViolationIterator = hotViolation.iterator();
            while (hotViolationIterator.hasNext()) {
                MSDMethod currentHotMethod = hotViolationIterator.next();
                if (key.getFullLSCName().equals(currentHotMethod.getFullLSCName())) {
                    valueMap.get(4).add(currentHotMethod);
                }
            }

        }

        return hierarchyMap;
    }

    /**
     * build the hierarchy table in the XML file
     *
     * @param hierarchyMap    the hierarchy map holding for each lsc copy,
     *                        all sets of events in all the relevant states
     * @param syncPointElement split into sync points
     */
    private void createHierarchyTableElement(Map<TraceVisMSDMethod, Map<Integer, MSDMethodSet>> hierarchyMap, Element syncPointElement) {
        Element hierarchyTableElement = doc.createElement("hierarchyTbl");

        // Sorted so that bthreads appear in the same order at every sync point whatever the
        // HashMap iteration order. Collections.sort requires TraceVisMSDMethod to be Comparable.
        Vector<TraceVisMSDMethod> sortedKeySet = new Vector<TraceVisMSDMethod>(hierarchyMap.keySet());
        Collections.sort(sortedKeySet);
        Iterator<TraceVisMSDMethod> iterator = sortedKeySet.iterator();
        while (iterator.hasNext()) {
            TraceVisMSDMethod key = iterator.next();
            Map<Integer, MSDMethodSet> valueMap = hierarchyMap.get(key);

            Element bthreadElement = doc.createElement("bthread"); //bthread
            fillXMLElementWithLSCInfo(key, bthreadElement); //bthread

            // Written even when set 1 is empty, with the set's hashCode as id. Unlike watched,
            // interrupted and blocked, it has no empty marker form.
            Element requestedElement = doc.createElement("requsted"); //requested
            requestedElement.setAttribute("class", "RequestableEventSet"); //requested
            requestedElement.setAttribute("id", "" + valueMap.get(1).hashCode()); //requested
            requestedElement.setAttribute("name", "RequestableEventSet"); //requested
            requestedElement.setAttribute("type", "RequestEventSet"); //requested

            Iterator<MSDMethod> requestedIterator = valueMap.get(1).iterator();
            while (requestedIterator.hasNext()) { //event
                MSDMethod currentRequestedMethod = requestedIterator.next();
                Element eventElement = doc.createElement("event"); //event
                fillXMLElementWithEventInfo(currentRequestedMethod, eventElement); //event
                eventElement.setAttribute("type", "Event"); //event
                requestedElement.appendChild(eventElement); //requested
            }

            bthreadElement.appendChild(requestedElement); //bthread

            Element watchedElement = doc.createElement("watched"); //watched
            if (!valueMap.get(2).isEmpty()) {

                // With one event, that event's own attributes go on the watched element itself,
                // with no sub-filter, and the loop runs once. With two or more, the element
                // becomes an EventSet holding one sub-filter per event.
                if (valueMap.get(2).size() == 1) { //unary op
                    Iterator<MSDMethod> watchedIterator = valueMap.get(2).iterator();
                    while (watchedIterator.hasNext()) {
                        MSDMethod currentWatchedMethod = watchedIterator.next();
                        fillXMLElementWithEventInfo(currentWatchedMethod, watchedElement);
                        watchedElement.setAttribute("type", "Event");
                    }
                } else {

                    watchedElement.setAttribute("class", "EventSet");
                    watchedElement.setAttribute("id", "" + valueMap.get(2).hashCode());
                    watchedElement.setAttribute("name", "EventSet");
                    watchedElement.setAttribute("type", "EventFilter");

                    Iterator<MSDMethod> watchedIterator = valueMap.get(2).iterator();
                    while (watchedIterator.hasNext()) {
                        MSDMethod currentWatchedMethod = watchedIterator.next();
                        Element filterElement = doc.createElement("sub-filter"); //filter
                        fillXMLElementWithEventInfo(currentWatchedMethod, filterElement); //filter
                        filterElement.setAttribute("type", "Event"); //filter
                        watchedElement.appendChild(filterElement);
                    }
                }
            } else { //empty watched id

                // Fixed marker attributes stand for an empty set; the id is a constant string, not
                // a hash.
                watchedElement.setAttribute("class", "EmptyEventSet");
                watchedElement.setAttribute("id", "EmptyWatchedSetID");
                watchedElement.setAttribute("name", "EmptyEventSet");
                watchedElement.setAttribute("type", "Empty");

            }
            bthreadElement.appendChild(watchedElement); //bthread

            //for interrupted check: save time if set is empty
            Element interruptedElement = doc.createElement("interrupted"); //interrupted
            if (!valueMap.get(3).isEmpty()) {

                // The same single-versus-set split as for watched, applied to the cold-violation
                // events.
                if (valueMap.get(3).size() == 1) { //unary op, single interruption
                    Iterator<MSDMethod> interruptedIterator = valueMap.get(3).iterator();
                    while (interruptedIterator.hasNext()) {
                        MSDMethod currentInterruptedMethod = interruptedIterator.next();
                        fillXMLElementWithEventInfo(currentInterruptedMethod, interruptedElement);
                        interruptedElement.setAttribute("type", "Event");
                    }
                } else { //more than one element

                    interruptedElement = doc.createElement("interrupted");
                    interruptedElement.setAttribute("class", "EventSet"); //interrupt
                    interruptedElement.setAttribute("id", "" + valueMap.get(3).hashCode()); //interrupt
                    interruptedElement.setAttribute("name", "EventSet"); //interrupt
                    interruptedElement.setAttribute("type", "EventFilter"); //interrupt

                    Iterator<MSDMethod> interruptedIterator = valueMap.get(3).iterator();
                    while (interruptedIterator.hasNext()) {
                        MSDMethod currentInterruptedMethod = interruptedIterator.next();
                        Element filterElement = doc.createElement("sub-filter"); //filter
                        fillXMLElementWithEventInfo(currentInterruptedMethod, filterElement); //filter
                        filterElement.setAttribute("type", "Event"); //filter
                        interruptedElement.appendChild(filterElement); //interrupted
                    }
                }


            } else { //empty interrupted id
                interruptedElement.setAttribute("class", "EmptyEventSet");
                interruptedElement.setAttribute("id", "EmptyBlockedSetID");
                interruptedElement.setAttribute("name", "EmptyEventSet");
                interruptedElement.setAttribute("type", "Empty");
            }
            bthreadElement.appendChild(interruptedElement); //bthread


            Element blockedElement = doc.createElement("blocked"); //blocked
            if (!valueMap.get(4).isEmpty()) {

                // The same single-versus-set split as for watched, applied to the hot-violation
                // events.
                if (valueMap.get(4).size() == 1) { //unary op, single blocking

                    Iterator<MSDMethod> blockedIterator = valueMap.get(4).iterator();
                    while (blockedIterator.hasNext()) {
                        MSDMethod currentBlockedMethod = blockedIterator.next();
                        fillXMLElementWithEventInfo(currentBlockedMethod, blockedElement);
                        blockedElement.setAttribute("type", "Event");
                    }


                } else { //more than one event to block

                    blockedElement = doc.createElement("blocked");
                    blockedElement.setAttribute("class", "EventSet"); //blocked
                    blockedElement.setAttribute("id", "" + valueMap.get(4).hashCode()); //blocked
                    blockedElement.setAttribute("name", "EventSet"); //blocked
                    blockedElement.setAttribute("type", "EventFilter"); //blocked

                    Iterator<MSDMethod> blockedIterator = valueMap.get(4).iterator();
                    while (blockedIterator.hasNext()) {
                        MSDMethod currentBlockedMethod = blockedIterator.next();
                        Element filterElement = doc.createElement("sub-filter"); //filter
                        fillXMLElementWithEventInfo(currentBlockedMethod, filterElement); //filter
                        filterElement.setAttribute("type", "Event"); //filter
                        blockedElement.appendChild(filterElement); //blocked
                    }


                }


            } else { //empty blocked id

                blockedElement.setAttribute("class", "EmptyEventSet");
                blockedElement.setAttribute("id", "EmptyBlockedSetID");
                blockedElement.setAttribute("name", "EmptyEventSet");
                blockedElement.setAttribute("type", "Empty");

            }
            bthreadElement.appendChild(blockedElement); //bthread


            hierarchyTableElement.appendChild(bthreadElement); //hierarchy tbl

        }
        syncPointElement.appendChild(hierarchyTableElement); //syncPoint
    }

    /**
     * LSC ids carry an "L:" prefix and event ids an "E:" prefix, so an LSC id and an event id
     * never have the same value in the file.
     */
    private void fillXMLElementWithLSCInfo(TraceVisMSDMethod msdMethod, Element element) {
        element.setAttribute("class", msdMethod.LSCName);
        element.setAttribute("id", "L:" + msdMethod.generateLSCid());
        element.setAttribute("name", msdMethod.getFullLSCName());
    }

    private void fillXMLElementWithEventInfo(MSDMethod msdMethod, Element element) {
        element.setAttribute("class", msdMethod.getMessageName());
        element.setAttribute("id", "E:" + msdMethod.getMessageInstanceId());
        //setting arguments
        String args = "";
        // Arguments are joined with commas, and a null argument is written as "*". A null list
        // gives empty parentheses. Example: message m with args [5, null, x] gives the name
        // "m(5,*,x)".
        if (msdMethod.args != null) {
            for (int i = 0; i < msdMethod.args.size(); i++) {
                Object arg = msdMethod.args.get(i);
                if (arg == null) {
                    args = args + "*";
                } else {
                    args = args + msdMethod.args.get(i).toString();
                }
                if (i != msdMethod.args.size() - 1) {
                    args += ",";
                }
            }
        }
        element.setAttribute("name", msdMethod.getMessageName() + "(" + args + ")");
        element.setAttribute("sourceInstanceName", msdMethod.getSourceInstanceName()); //filter
        element.setAttribute("targetInstanceName", msdMethod.getTargetInstanceName()); //filter
    }

}
